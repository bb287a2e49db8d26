/*
 * Opens the app's local xUtils database for an entity type and upgrades its schema when the stored
 * version differs. Subclasses pass an entity class, and one of the two constructors picks the
 * database file. onUpdate then applies the SQL steps that lead from the old version to the current
 * one. Every step except the paper-type block goes through execSqlQuietly, so a failing statement
 * is logged and the next one still runs. The path through onUpdate depends only on oldVersion: 27,
 * 28, 1–23 and everything else each take a different route.
 */
package com.pelbelor.xxxx.aphone.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.DAOImpl;
import com.lidroid.xutils.exception.DbException;

import com.pelbelor.xxxx.aphone.data.AppConfig;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;

public class BaseDao<T> extends DAOImpl<T> {

	/**
	 * Reports 28. onUpdate has branches for old values 1–23, 27 and 28 and returns without changes
	 * for any other, so a new number here needs its own branch there.
	 */
	@Override
	public int getVersion() {
		return 28;
	}

	/**
	 * Gives each dbId its own file under the root path. For example, dbId 42 opens
	 * ".../zhlcsyy/tsd/db/42".
	 */
	public BaseDao(Context context, Class<T> classT, long dbId) {
		super(context, classT, DensityUtils.getRootPath() + "/zhlcsyy/tsd/db/" + dbId);
	}

	/**
	 * Catches DbException so one failed statement does not abort the rest of an upgrade. In
	 * SQLite, dropping a table that is already gone or adding a column that already exists both
	 * fail, and many steps below repeat earlier ones.
	 */
	private void execSqlQuietly(DbUtils db, String sql) {
		try {
			db.execNonQuery(sql);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the application context. Debug builds get a file under the root path, while other
	 * builds pass only the bare name "xxfz.db".
	 */
	public BaseDao(Class<T> classT) {
		super(OauthApplicationLike.getOauthApplicationContext(), classT, (zhl.common.utils.AppConfig.isDebug ? DensityUtils.getRootPath() + "/zhlcsyy/db/xxfz_debug.db" : "xxfz.db"));
	}




	@Override
	public void onUpdate(DbUtils db, int oldVersion, int newVersion) {
		// Nothing to migrate when the versions match.
		if (oldVersion == newVersion) {
			return;
		}
		// An old version of 27 skips the switch entirely and runs only the trailing block after
		// it.
		if (oldVersion != 27) {
			// An old version of 28 gets only the note_content column and returns, without the
			// trailing table drops.
			if (oldVersion == 28) {
				execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_english_entity_recite_ArticleSentenceEntity ADD COLUMN note_content TEXT");
				return;
			}
			// No case ends in break until 23, so an upgrade from version N runs every step from
			// case N down to case 23 in order. For example, old version 20 drops IconConfigEntity,
			// runs all of case 21's drops, adds both book_id columns and then reaches the trailing
			// block.
			switch (oldVersion) {
				case 1:
					execSqlQuietly(db, "DELETE FROM com_pelbelor_xxxx_aphone_entity_BookVersionEntity");
				case 2:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_SpokenResultEntity ADD COLUMN share_id INTEGER");
				case 3:
					execSqlQuietly(db,
							"ALTER TABLE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity ADD COLUMN parent_guid TEXT");
				case 4:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_outward_OutwardLessonEntity ADD COLUMN source_type INTEGER");
					execSqlQuietly(db, "DELETE FROM com_pelbelor_xxxx_aphone_entity_outward_OutwardLessonEntity");
				case 5:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_image_url TEXT");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_audio_url TEXT");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_image_id INTEGER");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_GiftEntity ADD COLUMN dynamic_audio_id INTEGER");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_image_url TEXT");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_audio_url TEXT");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_image_id INTEGER");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_xxxx_aphone_entity_mclass_MyGiftEntity ADD COLUMN dynamic_audio_id INTEGER");
					// Runs directly through execNonQuery, not execSqlQuietly, so any failure jumps
					// to the catch below. Taking one row through the five paper_type updates: type
					// 1 becomes 100 and then 2. Type 2 becomes 200 and then 3. Type 3 becomes 1
					// and stays there, because the step that moves 1 has already run. Without the
					// temporary values, rows moved from 1 to 2 would be caught by the next step
					// and turned into 3.
					try {
						//调整paper_type：1转2，2转3，3转1（借助100、200中转），group_name前缀同样处理
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity " +
								"set paper_type = 100 where paper_type = 1 ");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity " +
								"set paper_type = 200 where paper_type = 2 ");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity " +
								"set paper_type = 1 where paper_type = 3 ");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity " +
								"set paper_type = 2 where paper_type = 100 ");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_PaperEntity " +
								"set paper_type = 3 where paper_type = 200 ");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity " +
								"set group_name = replace(group_name,'1_','100_') where group_name like '1_%'");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity " +
								"set group_name = replace(group_name,'2_','200_') where group_name like '2_%'");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity " +
								"set group_name = replace(group_name,'3_','1_')   where group_name like '3_%'");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity " +
								"set group_name = replace(group_name,'100_','2_') where group_name like '100_%'");
						db.execNonQuery("UPDATE com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity " +
								"set group_name = replace(group_name,'200_','3_') where group_name like '200_%'");
					} catch (Exception e) {
						//万一上面的方式又错误的，清理下
						execSqlQuietly(db, "DELETE FROM com_pelbelor_xxxx_aphone_entity_question_PaperEntity");
						execSqlQuietly(db, "DELETE FROM com_pelbelor_xxxx_aphone_entity_question_QUserAnswerEntity");
					}
				// Reached both after the paper-type block and after its catch, which empties the
				// paper and answer tables if any update failed.
				case 6:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_spoken_LessonPKResultEntity ADD COLUMN type INTEGER");
				case 7:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_question_PaperEntity ADD COLUMN sub_question_index_string TEXT");
				case 8:
					execSqlQuietly(db, "ALTER TABLE message_version_one ADD COLUMN remark TEXT");
				case 9:
					execSqlQuietly(db, "ALTER TABLE message_version_one ADD COLUMN jump_op TEXT");
					// 删除教材相关的表
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookDownloadInfoEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookPageEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookVersionEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_ContentEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_ResourceFileEn");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_spoken_LessonEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_AppAdConfigEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_xxxx_aphone_entity_BookUnitEntity");
				case 10:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_spoken_LessonEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
				// Version 11 has no step of its own and falls into the step for version 12.
				case 11:
				case 12:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_dubbing_DubEntity ADD COLUMN fluency INTEGER");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_dubbing_DubEntity ADD COLUMN integrity INTEGER");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_dubbing_DubEntity ADD COLUMN pronunciation  INTEGER");
				case 13:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_question_PaperEntity");
				case 14:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_question_QUserAnswerEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_question_PaperEntity");
				case 15:
					execSqlQuietly(db, "DROP TABLE com.pelbelor.fep.aphone.entity_AppAdConfigEntity");
				case 16:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_spoken_LessonEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
				case 17:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_dubbing_DubEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonSentenceEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonPKResultEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonCountRankEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_question_PaperEntity");
				case 18:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_english_entity_abctime_ABCTimeBookEntity ADD COLUMN zip_version INTEGER");
				case 19:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_zhltime_ZHLTimeBookEntity");
				case 20:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_IconConfigEntity");
				case 21:
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_MessageEn");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_course_CourseAdEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_zhltime_ZHLTimeBookEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookUnitEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_dubbing_DubEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonSentenceEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonPKResultEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonCountRankEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_spoken_LessonPkRecordEntity");
					execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_english_entity_question_PaperEntity");
				// Version 22 shares version 23's step of adding book_id to both book tables.
				case 22:
				case 23:
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity ADD COLUMN book_id INTEGER");
					execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity ADD COLUMN book_id INTEGER");
					// Leaves the switch so that versions 1–23 continue into the trailing block
					// below.
					break;
				// Any other old version, such as 0 or 24–26, returns with the schema unchanged.
				default:
					return;
			}
		}
		// Reached from versions 1–23 and from 27. Several of these drops repeat earlier cases, and
		// a table that is already gone just fails inside execSqlQuietly. The final ALTER adds the
		// same column as the version-28 branch.
		execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookDownloadInfoEntity");
		execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageEntity");
		execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookVersionEntity");
		execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ContentEntity");
		execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_ResourceFileEn");
		execSqlQuietly(db, "DROP TABLE com_pelbelor_fep_aphone_entity_BookPageDataEntity");
		execSqlQuietly(db, "ALTER TABLE com_pelbelor_fep_aphone_english_entity_recite_ArticleSentenceEntity ADD COLUMN note_content TEXT");
	}
}
