/*
 * Lists the exercise types for the currently selected edition of a GradeVolumeTypeCategoryEntity
 * passed in the Intent, and lets the user pick one. The entity is round-tripped through Gson, so
 * the edits here work on a separate copy. A row tap stores the chosen exercise type in the
 * adapter's selectBean. Commit copies that choice back, saves selectBean as JSON under a
 * preference key built from type, user and subject, and closes.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelbelor.xxxx.aphone.OwnApplicationLike
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity
import com.pelbelor.xxxx.aphone.summer.adapter.AssistantMoreAdapter
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity
import zhl.common.utils.PreferenceUtil

class AssistantMoreActivity : BaseStatisticsActivity() {
    lateinit var tv_back: TextView
    lateinit var tv_commit: TextView
    lateinit var rv_assistant_more: RecyclerView
    /**
     * These must equal the literal keys used in start(), or the extras read back as missing or 0.
     */
    val ASSISTANTMORE_KEY = "ASSISTANTMORE_KEY"
    val MSUBJECTID_KEY = "MSUBJECTID_KEY"
    val MTYPE_KEY = "MTYPE_KEY"
    var entity: GradeVolumeTypeCategoryEntity = GradeVolumeTypeCategoryEntity()
    var subject_Id = 0
    var type = 0
    override fun initComponentValue() {
        super.initComponentValue()
        val extraEntity =
            intent.getSerializableExtra(ASSISTANTMORE_KEY) as GradeVolumeTypeCategoryEntity
        val copyGson = Gson()
        entity = copyGson.fromJson(copyGson.toJson(extraEntity), GradeVolumeTypeCategoryEntity::class.java)
        subject_Id = intent.getIntExtra(MSUBJECTID_KEY, 0)
        type = intent.getIntExtra(MTYPE_KEY, 0)
        // Type 1 drops the item at index 5 and type 2 the item at index 6, so the list needs at
        // least 6 or 7 entries or removeAt throws. Any other type keeps the full list.
        if (type == 1) {
            entity.edition_list[entity.selectBean.editionPosition].exercise_list.removeAt(5)
        } else if (type == 2) {
            entity.edition_list[entity.selectBean.editionPosition].exercise_list.removeAt(6)
        }

        tv_back.setOnClickListener {
            finish()
        }
        rv_assistant_more.layoutManager = LinearLayoutManager(this)

        val assistantMoreAdapter = AssistantMoreAdapter(entity.selectBean)
        rv_assistant_more.adapter = assistantMoreAdapter
        assistantMoreAdapter.setNewData(entity.edition_list[entity.selectBean.editionPosition].exercise_list)

        assistantMoreAdapter.setOnItemClickListener { adapter, view, position ->
            assistantMoreAdapter.selectBean.exercise =
                entity.edition_list[entity.selectBean.editionPosition].exercise_list[position].exercise_type
            assistantMoreAdapter.notifyDataSetChanged()
        }

        tv_commit.setOnClickListener {
            // Copies the last tapped choice into the entity's selectBean so that the saved JSON
            // includes it.
            entity.selectBean.exercise = assistantMoreAdapter.selectBean.exercise
            val mUserEntity: UserEntity = OwnApplicationLike.getUserInfo()
            val gs = Gson()
            if (type == 1) {
                // The key joins prefix, user_id and subject_Id with no separator; for example,
                // user 12 with subject 3 gives a key ending in "123". Types other than 1 or 2 save
                // nothing but still finish.
                PreferenceUtil.putString(
                    mContext,
                    "KEY_GRADE_VOLUME_TYPE_FIRST_SELECT" + mUserEntity.user_id + subject_Id,
                    gs.toJson(entity.selectBean)
                )
            } else if (type == 2) {
                PreferenceUtil.putString(
                    mContext,
                    "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT" + mUserEntity.user_id + subject_Id,
                    gs.toJson(entity.selectBean)
                )
            }

            finish()
        }
    }

    companion object {
        fun start(
            context: Context,
            entity: GradeVolumeTypeCategoryEntity,
            subjectId: Int,
            type: Int
        ) {
            val intent = Intent(context, AssistantMoreActivity::class.java)
            // The entity is read back with getSerializableExtra, so it has to go through the
            // Serializable overload of putExtra.
            intent.putExtra("ASSISTANTMORE_KEY", entity)
            intent.putExtra("MSUBJECTID_KEY", subjectId)
            intent.putExtra("MTYPE_KEY", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assistant_more)
        // Views are bound before initComponentValue, because that method sets listeners and the
        // adapter on them.
        tv_back = findViewById(R.id.tv_back)
        tv_commit = findViewById(R.id.tv_commit)
        rv_assistant_more = findViewById(R.id.rv_assistant_more)
        initComponentEvent()
        initComponentValue()
    }
}
