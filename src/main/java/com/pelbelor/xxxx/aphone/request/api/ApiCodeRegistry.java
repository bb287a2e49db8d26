/*
 * Maps integer request codes to request classes: each public static final int field holds one
 * code, and its @ApiClass annotation names the class bound to that code through ApiClassName. The
 * class declares no methods or mutable state and extends BaseApiCodes. Fields are laid out in
 * interleaved rows rather than numeric order, so look a code up by its field name. Some classes
 * serve two codes, for example MessageListRequest for 151 and 152. Where two classes share a
 * simple name, the annotation gives the package in full to choose between them, as for
 * MouthCalculateSubmitRequest at 657 and 785.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.chinese.poc.UnitListRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetCourseByTypeRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetCnReadRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GardenImageRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GradeListRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetCourseCatalogModuleInfoRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.ModulePineconeRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.ModuleQuestionRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.ModuleRankRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.MyWorksRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetNewGradeWorksRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetWorksInfoRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.SubmitWorksRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.SubmitWorksPraiseRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.NewWordRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.ModuleGoldRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.DictationListRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.FixAudioRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetCatalogStudyLogRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetModuleResourcesRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetStrokeInfoByNameRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetUserShareCnSentenceResultRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.GetWordCustomsListRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.ReportPresetDataRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.SubmitCatalogStudyLogRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.SubmitSentenceResultRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.SubmitUserCustomsResultRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.note.SearchNoteRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.note.DeleteNoteRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.note.AddNoteRequest;
import com.pelbelor.xxxx.aphone.chinese.poc.note.UpdateNoteRequest;
import com.pelbelor.xxxx.aphone.common.poc.AddCollectBookRequest;
import com.pelbelor.xxxx.aphone.request.api.AppRestoreInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.BookAnswerRequest;
import com.pelbelor.xxxx.aphone.common.poc.ChineseIdiomByTagRequest;
import com.pelbelor.xxxx.aphone.common.poc.ChineseNewWordRequest;
import com.pelbelor.xxxx.aphone.common.poc.CollectedBooksRequest;
import com.pelbelor.xxxx.aphone.common.poc.QrCodeBookListRequest;
import com.pelbelor.xxxx.aphone.common.poc.DiscInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.DiscInfoByTypeRequest;
import com.pelbelor.xxxx.aphone.common.poc.AudioPlayCountRequest;
import com.pelbelor.xxxx.aphone.common.poc.SubmitTaskVideoFavoriteRequest;
import com.pelbelor.xxxx.aphone.common.poc.CollectBookFavoriteListRequest;
import com.pelbelor.xxxx.aphone.common.poc.TaskVideoFavoriteListRequest;
import com.pelbelor.xxxx.aphone.common.poc.ChineseSuggestRequest;
import com.pelbelor.xxxx.aphone.common.poc.EnglishSuggestRequest;
import com.pelbelor.xxxx.aphone.common.poc.ChineseWordInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.EnglishWordInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.EnglishTagListRequest;
import com.pelbelor.xxxx.aphone.common.poc.EnglishTagWordsRequest;
import com.pelbelor.xxxx.aphone.common.poc.EnglishSuggestTagListRequest;
import com.pelbelor.xxxx.aphone.common.poc.ChineseIdiomTagListRequest2;
import com.pelbelor.xxxx.aphone.common.poc.ChineseSuggestWordRequest;
import com.pelbelor.xxxx.aphone.common.poc.EnglishSuggestWordRequest;
import com.pelbelor.xxxx.aphone.common.poc.ChineseIdiomTagListRequest;
import com.pelbelor.xxxx.aphone.common.poc.SubmitStudyRecordsRequest;
import com.pelbelor.xxxx.aphone.common.poc.DictionaryCollectListRequest;
import com.pelbelor.xxxx.aphone.common.poc.AddDictionaryCollectRequest;
import com.pelbelor.xxxx.aphone.common.poc.DeleteDictionaryCollectRequest;
import com.pelbelor.xxxx.aphone.common.poc.CheckUserCollectRequest;
import com.pelbelor.xxxx.aphone.common.poc.HomeworkBookSubmitRequest;
import com.pelbelor.xxxx.aphone.common.poc.CnWordSubmitRequest;
import com.pelbelor.xxxx.aphone.common.poc.CatalogStudyRecordRequest;
import com.pelbelor.xxxx.aphone.common.poc.PaperEditionByGradeRequest;
import com.pelbelor.xxxx.aphone.common.poc.SubmitModelStudyStatusRequest;
import com.pelbelor.xxxx.aphone.common.poc.SupportBookResourceRequest;
import com.pelbelor.xxxx.aphone.common.poc.CourseInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.DictationCollectListRequest;
import com.pelbelor.xxxx.aphone.common.poc.DigitalBookDetailRequest;
import com.pelbelor.xxxx.aphone.common.poc.DigitalBookListRequest;
import com.pelbelor.xxxx.aphone.common.poc.ExerciseBookDetailRequest;
import com.pelbelor.xxxx.aphone.common.poc.FavoriteRecordsListRequest;
import com.pelbelor.xxxx.aphone.common.poc.HomeworkCountRequest;
import com.pelbelor.xxxx.aphone.common.poc.HomeworkInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.LearningResListRequest;
import com.pelbelor.xxxx.aphone.common.poc.LearningResModuleQuesRequest;
import com.pelbelor.xxxx.aphone.common.poc.MathHomeworkSubmitRequest;
import com.pelbelor.xxxx.aphone.common.poc.MouthCalculateSubmitRequest;
import com.pelbelor.xxxx.aphone.common.poc.PaperGradeListRequest;
import com.pelbelor.xxxx.aphone.common.poc.PaperListRequest;
import com.pelbelor.xxxx.aphone.common.poc.PaperProvinceListRequest;
import com.pelbelor.xxxx.aphone.common.poc.QrScanSubmitRequest;
import com.pelbelor.xxxx.aphone.common.poc.RecommendBookRequest;
import com.pelbelor.xxxx.aphone.common.poc.RemoveCollectBooksRequest;
import com.pelbelor.xxxx.aphone.common.poc.StudyLogSubmitRequest;
import com.pelbelor.xxxx.aphone.common.poc.SubmitStatisticsDurationRequest;
import com.pelbelor.xxxx.aphone.common.poc.SubmitUserTaskRequest;
import com.pelbelor.xxxx.aphone.common.poc.SyncCatalogListRequest;
import com.pelbelor.xxxx.aphone.common.poc.TaskVideoHomeRequest;
import com.pelbelor.xxxx.aphone.common.poc.TaskVideoSkinListRequest;
import com.pelbelor.xxxx.aphone.common.poc.WordStrokeInfoRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiInfoListRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiRecordDeleteRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.SubmitAiErrorResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.SubmitAiImageRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiRecordInfoRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiResultChangeRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiVideoResourceRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiShareConfigRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.SubmitWordDictationImageRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.AiResourceContentRequest;
import com.pelbelor.xxxx.aphone.english.poc.ai.SubmitAiErrorResultTwoRequest;
import com.pelbelor.xxxx.aphone.english.poc.book.BookShelfRequest;
import com.pelbelor.xxxx.aphone.english.poc.book.OverallSituationPlaylistRequest;
import com.pelbelor.xxxx.aphone.english.poc.book.PkClickDataRequest;
import com.pelbelor.xxxx.aphone.english.poc.book.RandomCoursesRequest;
import com.pelbelor.xxxx.aphone.english.poc.book.SubmitPkResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.AddDubCommentRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.AddDubPraiseRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.CatalogResourcesBoxRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.ClassHotDubListRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.CourseMottoRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.CatalogResourcesRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.CoursesByTypeRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.LessonBookByIdRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SubmitQuestionResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SubmitResourcesStudyRecordRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SubmitSimpleOralResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.AdConfigRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SeriesLessonsRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.CoursewareUrlRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.CoursesByTypeWithIdsRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.DelDubCommentRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.DubCommentsRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.DubCourseListRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.DubRankByMaterialRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.DubRecordInChangeRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.DubRecordRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.ModuleResourcesRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.PushClassmatesRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SpokenLessonByIdRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SubmitDubResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SubmitOpenBoxRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.SubmitPlayRecordRequest;
import com.pelbelor.xxxx.aphone.english.poc.course.UserDubByIdRequest;
import com.pelbelor.xxxx.aphone.english.poc.dub.DubBiggodRequest;
import com.pelbelor.xxxx.aphone.english.poc.dub.DubExcellentRequest;
import com.pelbelor.xxxx.aphone.english.poc.dub.DubGuesslikeOldRequest;
import com.pelbelor.xxxx.aphone.english.poc.dub.DubGuesslikeRequest;
import com.pelbelor.xxxx.aphone.english.poc.dub.DubModelTypeRequest;
import com.pelbelor.xxxx.aphone.english.poc.outward.OutwardLessonRequest;
import com.pelbelor.xxxx.aphone.english.poc.outward.OutwardPeriodGroupRequest;
import com.pelbelor.xxxx.aphone.english.poc.outward.OutwardPeriodRequest;
import com.pelbelor.xxxx.aphone.english.poc.outward.OutwardSubmitRequest;
import com.pelbelor.xxxx.aphone.english.poc.outward.OutwardWordListRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.DeleteFeedbackQuestionRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.FeedbackQuestionCountRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.HomeworkAnswerRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.PaperResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.PaperScoreHistoryRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.SubmitCollectionQuestionRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.SubmitExerciseResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.SubmitPaperResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.SubmitUnitWordResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.SubmitWordResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.UnitWordHistoryRequest;
import com.pelbelor.xxxx.aphone.english.poc.question.UnitWordResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.recite.LessonSentenceListRequest;
import com.pelbelor.xxxx.aphone.english.poc.recite.BookCatalogListRequest;
import com.pelbelor.xxxx.aphone.english.poc.recite.ReciteRequest791;
import com.pelbelor.xxxx.aphone.english.poc.recite.GlossaryWordsRequest;
import com.pelbelor.xxxx.aphone.english.poc.recite.AddOrRemoveGlossaryWordRequest;
import com.pelbelor.xxxx.aphone.english.poc.recite.SubmitWordLearningStatusRequest;
import com.pelbelor.xxxx.aphone.english.poc.recite.SubmitWordLearningInfoRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.LessonDataRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.LessonSentenceDataRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.SubmitSimpleOralTestRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.SubmitWholeOralTestRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.LessonOralRankingRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.LessonOralPkRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.SubmitLessonPkResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.PkOralTestDataRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.OralTestDataRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.LessonPkRankRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.PkHistoryRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.OralPkUserRequest;
import com.pelbelor.xxxx.aphone.english.poc.spoken.HighestOralResultRequest;
import com.pelbelor.xxxx.aphone.english.poc.wys.GetChoiceBookApi;
import com.pelbelor.xxxx.aphone.english.poc.wys.GetWyBookListApi;
import com.pelbelor.xxxx.aphone.english.poc.zhltime.WordBriefApi;
import com.pelbelor.xxxx.aphone.english.poc.zhltime.WordPreviewSubmitApi;
import com.pelbelor.xxxx.aphone.english.poc.zhltime.ZHLTimeBookInfoApi;
import com.pelbelor.xxxx.aphone.live.im.EnterVoiceLiveRequest;
import com.pelbelor.xxxx.aphone.live.im.CloseVoiceLiveRequest;
import com.pelbelor.xxxx.aphone.live.im.FilterContentRequest;
import com.pelbelor.xxxx.aphone.live.im.MessageInstructionRequest;
import com.pelbelor.xxxx.aphone.live.poc.ReserveRequest;
import com.pelbelor.xxxx.aphone.live.poc.PageHistoryRequest;
import com.pelbelor.xxxx.aphone.live.poc.TodayListRequest;
import com.pelbelor.xxxx.aphone.math.poc.CatalogLevel0Request;
import com.pelbelor.xxxx.aphone.math.poc.CatalogResourceRequest;
import com.pelbelor.xxxx.aphone.math.poc.MathQuestionsByCatalogRequest;
import com.pelbelor.xxxx.aphone.math.poc.CatalogVideoPlayedRequest;
import com.pelbelor.xxxx.aphone.math.poc.MathQuestionsByGuidsRequest;
import com.pelbelor.xxxx.aphone.math.poc.MouthCalculateDetailRequest;
import com.pelbelor.xxxx.aphone.math.poc.PracticeGoldSubmitRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetStudentUpdateInfoProcessRequest;
import com.pelbelor.xxxx.aphone.personal.poc.AddInterestTagRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetUserInterestTagListRequest;
import com.pelbelor.xxxx.aphone.personal.poc.UpdateUserInterestTagRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetProvinceInfoRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetSchoolInfoRequest;
import com.pelbelor.xxxx.aphone.personal.poc.JoinClassRequest;
import com.pelbelor.xxxx.aphone.personal.poc.SubmitMathClassWeekPraiseRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetRjBookProductRequest;
import com.pelbelor.xxxx.aphone.personal.poc.ChooseRjBookRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetUserTokenByLoginTokenRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetRjTermInfoRequest;
import com.pelbelor.xxxx.aphone.personal.poc.BindUserBySmsCodeRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetBindingUserListRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetUserTokenByBindingUserRequest;
import com.pelbelor.xxxx.aphone.personal.poc.UnbindUserRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetCardInfoByImgRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetSchoolListByKeywordRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.ExerciseBookListRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.CourseWareRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.SubmitCollectBookRequest;
import com.pelbelor.xxxx.aphone.summer.poc.BindStatusRequest;
import com.pelbelor.xxxx.aphone.summer.poc.MedalDetailRemindRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SubmitUserTimeCostRequest;
import com.pelbelor.xxxx.aphone.summer.poc.VacationActivityTypeRequest;
import com.pelbelor.xxxx.aphone.summer.poc.VacationLearningStarRankRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SubmitVacationTaskRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SingleMemberTypeRequest;
import com.pelbelor.xxxx.aphone.summer.poc.CourseTypeInfoListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.AddInvitationInfoToJoinClassRequest;
import com.pelbelor.xxxx.aphone.summer.poc.GradeVolumeTypeCategoryRequest;
import com.pelbelor.xxxx.aphone.summer.poc.GradeVolumeMapListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.ScienceRecordRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SummerRequest728;
import com.pelbelor.xxxx.aphone.summer.poc.ArticleInfoByIdRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SummerRequest732;
import com.pelbelor.xxxx.aphone.summer.poc.SummerRequest733;
import com.pelbelor.xxxx.aphone.summer.poc.CollectNumListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.DubHomeListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.BackgroundResourceRequest;
import com.pelbelor.xxxx.aphone.summer.poc.UpdateUserGeneralBackgroundRequest;
import com.pelbelor.xxxx.aphone.summer.poc.RandomPictureBookCourseRequest;
import com.pelbelor.xxxx.aphone.summer.poc.NewDubRecordListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.MorePictureBookCourseRequest;
import com.pelbelor.xxxx.aphone.common.poc.EmptyRequest;
import com.pelbelor.xxxx.aphone.summer.poc.DubRecordCourseListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.AllDubListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.TopMedalListRequest;
import com.pelbelor.xxxx.aphone.summer.poc.UserMedalDetailRequest;

import zhl.common.request.ApiClass;
import zhl.common.request.BaseApiCodes;

/**
 * Request codes, each bound to the API request class that handles it.
 */
public class ApiCodeRegistry extends BaseApiCodes {

	/**
	 * The value 64 matches the field name. Because the field is a compile-time constant, Java
	 * copies 64 into any class that reads API_CODE_64. Changing the number therefore means
	 * recompiling those readers as well as this class, or they keep the old value.
	 */
	@ApiClass(ApiClassName = GetChannelRequest.class)
	public static final int API_CODE_64 = 64;

	/**
	 * MessageListRequest is bound to 151 here and to 152 further down, so any change to that class
	 * reaches both codes. MessageListRequest2, bound to codes 10 and 11, is a separate class and
	 * is not affected by edits to this one.
	 */
	@ApiClass(ApiClassName = MessageListRequest.class)
	public static final int API_CODE_151 = 151;

	/**
	 * DubRankByMaterialRequest comes from the english.poc.course import group. Code 208 is the
	 * third entry in the first row, which runs 64, 151, 208, 307, 456, 517, 648, 702, 754, 809
	 * before the next row starts.
	 */
	@ApiClass(ApiClassName = DubRankByMaterialRequest.class)
	public static final int API_CODE_208 = 208;

	/**
	 * AbcReadResultSubmitRequest, bound to 307, is a different class from
	 * AbcQuizResultSubmitRequest at 305. Each of the two codes has its own binding, so they can
	 * change independently.
	 */
	@ApiClass(ApiClassName = AbcReadResultSubmitRequest.class)
	public static final int API_CODE_307 = 307;

	/**
	 * HomeworkCountRequest, from common.poc, is bound to 456. It is distinct from
	 * UndoHomeworkCountRequest at 714 and HomeworkInfoRequest at 458, even though the names are
	 * close.
	 */
	@ApiClass(ApiClassName = HomeworkCountRequest.class)
	public static final int API_CODE_456 = 456;

	@ApiClass(ApiClassName = SyncCatalogListRequest.class)
	public static final int API_CODE_517 = 517;

	/**
	 * ReportPresetDataRequest is imported from chinese.poc. Code 648 is the only code that uses
	 * this class.
	 */
	@ApiClass(ApiClassName = ReportPresetDataRequest.class)
	public static final int API_CODE_648 = 648;

	@ApiClass(ApiClassName = HomeRecommendLiveListRequest.class)
	public static final int API_CODE_702 = 702;
	
	/**
	 * A request class whose name ends in a number is bound to the code with that number; here
	 * GetSchoolListByKeywordRequest goes with 754. Codes 142, 143 and 438 reuse the classes of
	 * codes 141, 109 and 179.
	 */
	@ApiClass(ApiClassName = GetSchoolListByKeywordRequest.class)
	public static final int API_CODE_754 = 754;

	/**
	 * BindUserToken is bound to 809 by class literal. The simple name is resolved as written,
	 * since no import in this class supplies it.
	 */
	@ApiClass(ApiClassName = BindUserToken.class)
	public static final int API_CODE_809 = 809;

	/**
	 * API_CODE_65 opens the second row: 65, 152, 209, 308, 458, 520, 649, 703, 755, 810. Field
	 * order has no effect on any value, so a new code can be added at any position without
	 * renumbering the others.
	 */
	@ApiClass(ApiClassName = AlipaySignRequest.class)
	public static final int API_CODE_65 = 65;

	/**
	 * Code 152 reuses MessageListRequest, the class of code 151. A request built for either code
	 * comes from the same class.
	 */
	@ApiClass(ApiClassName = MessageListRequest.class)
	public static final int API_CODE_152 = 152;

	/**
	 * SubmitDubResultRequest, from english.poc.course, is bound to 209. It is separate from
	 * SubmitCourseDubRequest at 253 and SubmitHomeworkDubRequest at 234, so each of those three
	 * codes has its own class.
	 */
	@ApiClass(ApiClassName = SubmitDubResultRequest.class)
	public static final int API_CODE_209 = 209;

	/**
	 * HomeworkAbcSentenceReportRequest is bound to 308. It is a different class from
	 * GetAbcSentenceReportRequest at 415, so changing one leaves the other code untouched.
	 */
	@ApiClass(ApiClassName = HomeworkAbcSentenceReportRequest.class)
	public static final int API_CODE_308 = 308;

	/**
	 * HomeworkInfoRequest is bound to 458, next to HomeworkCountRequest at 456. The two are
	 * distinct common.poc classes.
	 */
	@ApiClass(ApiClassName = HomeworkInfoRequest.class)
	public static final int API_CODE_458 = 458;

	/**
	 * GetModuleResourcesRequest comes from chinese.poc and serves 520. It is not
	 * ModuleResourcesRequest (752, english.poc.course) or ModuleResourceRequest (696); the three
	 * names differ, so they are three classes.
	 */
	@ApiClass(ApiClassName = GetModuleResourcesRequest.class)
	public static final int API_CODE_520 = 520;

	@ApiClass(ApiClassName = ChineseNewWordRequest.class)
	public static final int API_CODE_649 = 649;

	/**
	 * GetPkStudentNumberRequest serves 703, and PkStudentNumber, a separate class, serves 704 on
	 * the next row. The near-identical names do not make them interchangeable.
	 */
	@ApiClass(ApiClassName = GetPkStudentNumberRequest.class)
	public static final int API_CODE_703 = 703;
	
	@ApiClass(ApiClassName = PkClickDataRequest.class)
	public static final int API_CODE_755 = 755;

	@ApiClass(ApiClassName = LearningDynamicCommentRequest.class)
	public static final int API_CODE_810 = 810;

	/**
	 * WxPayOrderRequest2 is bound to 66, while WxPayOrderRequest without the suffix is bound to
	 * 227. They are separate classes, so choosing the wrong one when editing changes which class
	 * code 66 uses.
	 */
	@ApiClass(ApiClassName = WxPayOrderRequest2.class)
	public static final int API_CODE_66 = 66;

	/**
	 * ClassMessageListRequest serves 153 here and 154 in the next row. ClassMessageHandleRequest
	 * at 155 is a separate class.
	 */
	@ApiClass(ApiClassName = ClassMessageListRequest.class)
	public static final int API_CODE_153 = 153;

	@ApiClass(ApiClassName = SubmitPlayRecordRequest.class)
	public static final int API_CODE_210 = 210;

	@ApiClass(ApiClassName = AbcBookReportRequest.class)
	public static final int API_CODE_309 = 309;

	/**
	 * CoursesByTypeWithIdsRequest, bound to 459, is an english.poc.course class. It is distinct
	 * from CoursesByTypeRequest at 193 from the same package.
	 */
	@ApiClass(ApiClassName = CoursesByTypeWithIdsRequest.class)
	public static final int API_CODE_459 = 459;

	@ApiClass(ApiClassName = SubmitSentenceResultRequest.class)
	public static final int API_CODE_521 = 521;

	/**
	 * WordStrokeInfoRequest comes from common.poc and serves 650. GetStrokeInfoByNameRequest at
	 * 651 comes from chinese.poc, so the two neighbouring codes use classes from different
	 * packages.
	 */
	@ApiClass(ApiClassName = WordStrokeInfoRequest.class)
	public static final int API_CODE_650 = 650;

	/**
	 * PkStudentNumber has no Request suffix and no import supplies it. It resolves as written and
	 * is bound only to 704.
	 */
	@ApiClass(ApiClassName = PkStudentNumber.class)
	public static final int API_CODE_704 = 704;
	
	@ApiClass(ApiClassName = SubmitPkResultRequest.class)
	public static final int API_CODE_756 = 756;

	@ApiClass(ApiClassName = PasswordState.class)
	public static final int API_CODE_811 = 811;

	/**
	 * UnionPayOrderRequest is bound to 67 and UnionPayOrderRequest2 to 226. They are two classes,
	 * so an edit to one reaches only its own code.
	 */
	@ApiClass(ApiClassName = UnionPayOrderRequest.class)
	public static final int API_CODE_67 = 67;

	/**
	 * Code 154 repeats the ClassMessageListRequest binding of code 153. Both codes therefore share
	 * whatever that class does.
	 */
	@ApiClass(ApiClassName = ClassMessageListRequest.class)
	public static final int API_CODE_154 = 154;

	@ApiClass(ApiClassName = UserDubByIdRequest.class)
	public static final int API_CODE_211 = 211;

	@ApiClass(ApiClassName = GetOssConfigRequest.class)
	public static final int API_CODE_310 = 310;

	/**
	 * MathQuestionsByCatalogRequest serves 460. MathQuestionsByGuidsRequest, bound to 443, is
	 * another math.poc class.
	 */
	@ApiClass(ApiClassName = MathQuestionsByCatalogRequest.class)
	public static final int API_CODE_460 = 460;

	@ApiClass(ApiClassName = GetUserShareCnSentenceResultRequest.class)
	public static final int API_CODE_522 = 522;

	@ApiClass(ApiClassName = GetStrokeInfoByNameRequest.class)
	public static final int API_CODE_651 = 651;

	@ApiClass(ApiClassName = HomeLearningPunchRequest.class)
	public static final int API_CODE_705 = 705;
	
	@ApiClass(ApiClassName = TodayListRequest.class)
	public static final int API_CODE_757 = 757;

	@ApiClass(ApiClassName = SubmitPassword.class)
	public static final int API_CODE_812 = 812;

	@ApiClass(ApiClassName = GetOrderStatusRequest.class)
	public static final int API_CODE_68 = 68;

	@ApiClass(ApiClassName = ClassMessageHandleRequest.class)
	public static final int API_CODE_155 = 155;

	/**
	 * DubRecordListRequest is written here by its simple name, and no import brings in a class of
	 * that name. So it cannot be com.pelbelor.xxxx.aphone.english.poc.course.DubRecordListRequest,
	 * which code 647 names in full. Codes 212 and 647 use different classes that share a simple
	 * name.
	 */
	@ApiClass(ApiClassName = DubRecordListRequest.class)
	public static final int API_CODE_212 = 212;

	@ApiClass(ApiClassName = SpokenLessonByIdRequest.class)
	public static final int API_CODE_311 = 311;

	/**
	 * GetCatalogStudyLogRequest is bound to 463, and its counterpart SubmitCatalogStudyLogRequest
	 * is bound to 464. Both come from chinese.poc.
	 */
	@ApiClass(ApiClassName = GetCatalogStudyLogRequest.class)
	public static final int API_CODE_463 = 463;

	/**
	 * FixAudioRequest is imported from chinese.poc and used by code 523 alone.
	 */
	@ApiClass(ApiClassName = FixAudioRequest.class)
	public static final int API_CODE_523 = 523;

	@ApiClass(ApiClassName = SimpleBookInfoRequest.class)
	public static final int API_CODE_652 = 652;

	@ApiClass(ApiClassName = GeneralInfoRequest.class)
	public static final int API_CODE_706 = 706;
	
	@ApiClass(ApiClassName = PageHistoryRequest.class)
	public static final int API_CODE_758 = 758;

	@ApiClass(ApiClassName = PurchaseMemberRequest.class)
	public static final int API_CODE_69 = 69;

	@ApiClass(ApiClassName = SubmitUserPraiseRequest.class)
	public static final int API_CODE_156 = 156;

	/**
	 * FileUploadRequest is bound to 214. LocalFileUploadRequest at 488 is a different class, so
	 * the two codes are configured independently.
	 */
	@ApiClass(ApiClassName = FileUploadRequest.class)
	public static final int API_CODE_214 = 214;

	@ApiClass(ApiClassName = GetStudentTutoringClassRequest.class)
	public static final int API_CODE_400 = 400;

	/**
	 * SubmitCatalogStudyLogRequest serves 464, one code after the GetCatalogStudyLogRequest
	 * binding at 463.
	 */
	@ApiClass(ApiClassName = SubmitCatalogStudyLogRequest.class)
	public static final int API_CODE_464 = 464;

	/**
	 * MouthCalculateDetailRequest, imported from math.poc, is bound to 524. It is distinct from
	 * both MouthCalculateSubmitRequest classes used at 657 and 785.
	 */
	@ApiClass(ApiClassName = MouthCalculateDetailRequest.class)
	public static final int API_CODE_524 = 524;

	@ApiClass(ApiClassName = ListenCourseDirectoryRequest.class)
	public static final int API_CODE_653 = 653;

	@ApiClass(ApiClassName = UpdateSpacePrivacyRequest.class)
	public static final int API_CODE_707 = 707;
	
	@ApiClass(ApiClassName = PaperGradeListRequest.class)
	public static final int API_CODE_759 = 759;
	

	@ApiClass(ApiClassName = CounselingCardStatusRequest.class)
	public static final int API_CODE_70 = 70;

	@ApiClass(ApiClassName = ClassRankingRequest.class)
	public static final int API_CODE_157 = 157;

	/**
	 * SubmitOralTestResultRequest is bound to 216. SubmitSimpleOralTestRequest (107) and
	 * SubmitWholeOralTestRequest (108) are separate english.poc.spoken classes.
	 */
	@ApiClass(ApiClassName = SubmitOralTestResultRequest.class)
	public static final int API_CODE_216 = 216;

	/**
	 * SentencePkUserRequest serves 402, with WordPkUserRequest at 403 and OralPkUserRequest at
	 * 184. These are three different classes.
	 */
	@ApiClass(ApiClassName = SentencePkUserRequest.class)
	public static final int API_CODE_402 = 402;

	/**
	 * SubmitAiErrorResultTwoRequest is bound to 465. SubmitAiErrorResultRequest, without "Two", is
	 * bound to 425, and both are english.poc.ai classes.
	 */
	@ApiClass(ApiClassName = SubmitAiErrorResultTwoRequest.class)
	public static final int API_CODE_465 = 465;

	@ApiClass(ApiClassName = PracticeGoldSubmitRequest.class)
	public static final int API_CODE_525 = 525;

	@ApiClass(ApiClassName = PageImgQuestionsRequest.class)
	public static final int API_CODE_654 = 654;
	
	@ApiClass(ApiClassName = AddDynamicPraiseRequest.class)
	public static final int API_CODE_708 = 708;

	@ApiClass(ApiClassName = PaperProvinceListRequest.class)
	public static final int API_CODE_760 = 760;

	
	@ApiClass(ApiClassName = UnitWordHistoryRequest.class)
	public static final int API_CODE_74 = 74;

	@ApiClass(ApiClassName = MessageCountRequest.class)
	public static final int API_CODE_158 = 158;

	@ApiClass(ApiClassName = BookGradeVolumeConfigRequest.class)
	public static final int API_CODE_222 = 222;

	@ApiClass(ApiClassName = WordPkUserRequest.class)
	public static final int API_CODE_403 = 403;
	
	/**
	 * AiResourceContentRequest, from english.poc.ai, serves 468 only.
	 */
	@ApiClass(ApiClassName = AiResourceContentRequest.class)
	public static final int API_CODE_468 = 468;

	@ApiClass(ApiClassName = ClassHotDubListRequest.class)
	public static final int API_CODE_526 = 526;

	/**
	 * The extra spacing inside the annotation has no effect. Code 655 is bound to
	 * CalculationCatalogRequest, and CalculationQuestionsRequest at 656 is a separate class.
	 */
	@ApiClass(ApiClassName =CalculationCatalogRequest.class )
	public static final int API_CODE_655 = 655;

	@ApiClass(ApiClassName = PersonalDynamicRequest.class)
	public static final int API_CODE_709 = 709;
	
	@ApiClass(ApiClassName = PaperListRequest.class)
	public static final int API_CODE_761 = 761;

	@ApiClass(ApiClassName = PaperScoreHistoryRequest.class)
	public static final int API_CODE_75 = 75;

	@ApiClass(ApiClassName = PkCourseIdRequest.class)
	public static final int API_CODE_159 = 159;

	@ApiClass(ApiClassName = CatalogInfoRequest.class)
	public static final int API_CODE_221 = 221;

	@ApiClass(ApiClassName = SubmitReadResultRequest2.class)
	public static final int API_CODE_404 = 404;
	
	/**
	 * Request469 is a nested class of ApiRequestHolder, named through its outer class. It is bound
	 * to code 469 like any other class literal.
	 */
	@ApiClass(ApiClassName = ApiRequestHolder.Request469.class)
	public static final int API_CODE_469 = 469;

	@ApiClass(ApiClassName = DubCourseListRequest.class)
	public static final int API_CODE_527 = 527;

	@ApiClass(ApiClassName = CalculationQuestionsRequest.class)
	public static final int API_CODE_656 = 656;

	@ApiClass(ApiClassName = StudyDynamicListRequest.class)
	public static final int API_CODE_710 = 710;
	
	@ApiClass(ApiClassName = SexMappingRequest.class)
	public static final int API_CODE_762 = 762;

	/**
	 * HomeworkAnswerRequest, from english.poc.question, is bound to 76 and again to 77. A change
	 * to that class reaches both codes.
	 */
	@ApiClass(ApiClassName = HomeworkAnswerRequest.class)
	public static final int API_CODE_76 = 76;

	@ApiClass(ApiClassName = OutwardPeriodRequest.class)
	public static final int API_CODE_160 = 160;

	@ApiClass(ApiClassName = CatalogWordListRequest.class)
	public static final int API_CODE_217 = 217;

	@ApiClass(ApiClassName = SubmitSentencePkRequest.class)
	public static final int API_CODE_405 = 405;
	
	@ApiClass(ApiClassName = FavoriteRecordsListRequest.class)
	public static final int API_CODE_470 = 470;

	@ApiClass(ApiClassName = PushClassmatesRequest.class)
	public static final int API_CODE_528 = 528;

	@ApiClass(ApiClassName = MouthCalculateSubmitRequest.class)
	public static final int API_CODE_657 = 657;

	@ApiClass(ApiClassName = ClassTopStudentRequest.class)
	public static final int API_CODE_711 = 711;
	
	@ApiClass(ApiClassName = AddSexMappingRequest.class)
	public static final int API_CODE_763 = 763;

	/**
	 * Code 77 repeats the HomeworkAnswerRequest binding of code 76, so the two codes share one
	 * request class.
	 */
	@ApiClass(ApiClassName = HomeworkAnswerRequest.class)
	public static final int API_CODE_77 = 77;

	@ApiClass(ApiClassName = OutwardPeriodGroupRequest.class)
	public static final int API_CODE_161 = 161;

	@ApiClass(ApiClassName = WeixinBindCheckRequest.class)
	public static final int API_CODE_218 = 218;

	/**
	 * WordPkResultRequest2 serves 406, while WordPkResultRequest serves 411. They are separate
	 * classes, so the two codes do not share behaviour.
	 */
	@ApiClass(ApiClassName = WordPkResultRequest2.class)
	public static final int API_CODE_406 = 406;
	
	@ApiClass(ApiClassName = CollectedBooksRequest.class)
	public static final int API_CODE_471 = 471;

	/**
	 * CatalogResourceRequest, from math.poc, is bound to 600. It differs from
	 * CatalogResourcesRequest (192, english.poc.course) and CourseCatalogResourceRequest (684).
	 */
	@ApiClass(ApiClassName = CatalogResourceRequest.class)
	public static final int API_CODE_600 = 600;

	@ApiClass(ApiClassName = MathCalculationGradeRequest.class)
	public static final int API_CODE_658 = 658;

	@ApiClass(ApiClassName = SimpleReadingBooksRequest.class)
	public static final int API_CODE_712 = 712;
	
	@ApiClass(ApiClassName = PropUsingRequest.class)
	public static final int API_CODE_764 = 764;

	/**
	 * UnitWordResultRequest is bound to 78. UnitWordHistoryRequest at 74 and
	 * SubmitUnitWordResultRequest at 82 are separate english.poc.question classes.
	 */
	@ApiClass(ApiClassName = UnitWordResultRequest.class)
	public static final int API_CODE_78 = 78;

	@ApiClass(ApiClassName = OutwardWordListRequest.class)
	public static final int API_CODE_162 = 162;

	@ApiClass(ApiClassName = ThreeLoginBindRequest.class)
	public static final int API_CODE_219 = 219;

	@ApiClass(ApiClassName = PkRewardRequest.class)
	public static final int API_CODE_407 = 407;
	
	@ApiClass(ApiClassName = DigitalBookListRequest.class)
	public static final int API_CODE_472 = 472;

	@ApiClass(ApiClassName = CatalogLevel0Request.class)
	public static final int API_CODE_601 = 601;

	@ApiClass(ApiClassName = PineconeCountRequest.class)
	public static final int API_CODE_659 = 659;

	@ApiClass(ApiClassName = GetReadingBookResultsRequest.class)
	public static final int API_CODE_713 = 713;
	
	/**
	 * DubGuesslikeRequest serves 765, and DubGuesslikeOldRequest serves 766 in the next row. Both
	 * come from english.poc.dub, and each code keeps its own class.
	 */
	@ApiClass(ApiClassName = DubGuesslikeRequest.class)
	public static final int API_CODE_765 = 765;

	@ApiClass(ApiClassName = PaperResultRequest.class)
	public static final int API_CODE_79 = 79;

	@ApiClass(ApiClassName = OutwardSubmitRequest.class)
	public static final int API_CODE_164 = 164;

	@ApiClass(ApiClassName = RegisterInfoRequest.class)
	public static final int API_CODE_220 = 220;

	@ApiClass(ApiClassName = AbcBookCategoryRequest.class)
	public static final int API_CODE_408 = 408;
	
	/**
	 * AddCollectBookRequest is bound to 473, and RemoveCollectBooksRequest to 474; both are
	 * common.poc classes. SubmitCollectBookRequest at 772 comes from qiaokao.poc and is separate.
	 */
	@ApiClass(ApiClassName = AddCollectBookRequest.class)
	public static final int API_CODE_473 = 473;

	@ApiClass(ApiClassName = UnreadCommentListRequest.class)
	public static final int API_CODE_603 = 603;

	@ApiClass(ApiClassName = SubmitPineconeExchangeRequest.class)
	public static final int API_CODE_660 = 660;

	@ApiClass(ApiClassName = UndoHomeworkCountRequest.class)
	public static final int API_CODE_714 = 714;	
	
	@ApiClass(ApiClassName = DubGuesslikeOldRequest.class)
	public static final int API_CODE_766 = 766;

	@ApiClass(ApiClassName = SubmitPaperResultRequest.class)
	public static final int API_CODE_81 = 81;

	@ApiClass(ApiClassName = GiftListRequest.class)
	public static final int API_CODE_165 = 165;

	@ApiClass(ApiClassName = StudyToolMaterialRequest.class)
	public static final int API_CODE_223 = 223;

	@ApiClass(ApiClassName = AbcSceneRequest.class)
	public static final int API_CODE_409 = 409;
	
	@ApiClass(ApiClassName = RemoveCollectBooksRequest.class)
	public static final int API_CODE_474 = 474;

	/**
	 * SubmitStatisticsDurationRequest, from common.poc, is bound to 604 only.
	 */
	@ApiClass(ApiClassName = SubmitStatisticsDurationRequest.class)
	public static final int API_CODE_604 = 604;

	/**
	 * ChineseUnitListRequest is bound to 661, and UnitListRequest from chinese.poc to 432. They
	 * are two classes.
	 */
	@ApiClass(ApiClassName = ChineseUnitListRequest.class)
	public static final int API_CODE_661 = 661;

	@ApiClass(ApiClassName = ReadingBookCoursesRequest.class)
	public static final int API_CODE_715 = 715;
	
	@ApiClass(ApiClassName = DubBiggodRequest.class)
	public static final int API_CODE_767 = 767;

	@ApiClass(ApiClassName = SubmitUnitWordResultRequest.class)
	public static final int API_CODE_82 = 82;

	@ApiClass(ApiClassName = MyGiftListRequest.class)
	public static final int API_CODE_166 = 166;

	@ApiClass(ApiClassName = RjBookListRequest.class)
	public static final int API_CODE_224 = 224;

	@ApiClass(ApiClassName = BookInfo2.class)
	public static final int API_CODE_410 = 410;
	
	@ApiClass(ApiClassName = DigitalBookDetailRequest.class)
	public static final int API_CODE_475 = 475;

	/**
	 * The space before .class changes nothing. Code 605 uses WxContractPayOrderRequest, which is
	 * separate from WxPayOrderRequest (227) and WxPayOrderRequest2 (66).
	 */
	@ApiClass(ApiClassName = WxContractPayOrderRequest .class)
	public static final int API_CODE_605 = 605;

	/**
	 * AddCollect serves 662. AddDictionaryCollectRequest (635) and AddCollectBookRequest (473) are
	 * other classes with similar names.
	 */
	@ApiClass(ApiClassName = AddCollect.class)
	public static final int API_CODE_662 = 662;

	@ApiClass(ApiClassName = ReadingBookCourseDetailRequest.class)
	public static final int API_CODE_716 = 716;
	
	@ApiClass(ApiClassName = DubExcellentRequest.class)
	public static final int API_CODE_768 = 768;

	@ApiClass(ApiClassName = SubmitExerciseResultRequest.class)
	public static final int API_CODE_83 = 83;

	@ApiClass(ApiClassName = GiveGiftRequest.class)
	public static final int API_CODE_167 = 167;

	@ApiClass(ApiClassName = AlipaySignAltRequest.class)
	public static final int API_CODE_225 = 225;

	@ApiClass(ApiClassName = WordPkResultRequest.class)
	public static final int API_CODE_411 = 411;
	
	@ApiClass(ApiClassName = ZHLTimeBookInfoApi.class)
	public static final int API_CODE_476 = 476;

	/**
	 * The class literal is split over two lines only as layout. Code 606 uses
	 * WxEntrustInfoRequest, while 607, just below, uses the separate WxEntrustRequest.
	 */
	@ApiClass(ApiClassName = WxEntrustInfoRequest
			.class)
	public static final int API_CODE_606 = 606;

	/**
	 * DeleteDictationCollectRequest serves 663, and DictationCollectListRequest, from common.poc,
	 * serves 664.
	 */
	@ApiClass(ApiClassName = DeleteDictationCollectRequest.class)
	public static final int API_CODE_663 = 663;

	@ApiClass(ApiClassName = SubmitReadingPraiseRequest.class)
	public static final int API_CODE_717 = 717;

	@ApiClass(ApiClassName = WeekSignDataRequest.class)
	public static final int API_CODE_769 = 769;
	
	@ApiClass(ApiClassName = SubmitWordResultRequest.class)
	public static final int API_CODE_84 = 84;

	@ApiClass(ApiClassName = PraiseListRequest.class)
	public static final int API_CODE_168 = 168;

	/**
	 * Code 226 uses UnionPayOrderRequest2, not the UnionPayOrderRequest bound to 67.
	 */
	@ApiClass(ApiClassName = UnionPayOrderRequest2.class)
	public static final int API_CODE_226 = 226;

	@ApiClass(ApiClassName = SentencePkResultRequest.class)
	public static final int API_CODE_412 = 412;
	
	@ApiClass(ApiClassName = MenuInfoRequest.class)
	public static final int API_CODE_477 = 477;

	/**
	 * This line break, like the one at 606, is only formatting. WxEntrustRequest alone is bound to
	 * 607.
	 */
	@ApiClass(ApiClassName = WxEntrustRequest
			.class)
	public static final int API_CODE_607 = 607;

	@ApiClass(ApiClassName = DictationCollectListRequest.class)
	public static final int API_CODE_664 = 664;

	@ApiClass(ApiClassName = NewbieTaskEntranceRequest.class)
	public static final int API_CODE_718 = 718;
	
	@ApiClass(ApiClassName = SubmitUserTaskRequest.class)
	public static final int API_CODE_770 = 770;

	@ApiClass(ApiClassName = SubmitCollectionQuestionRequest.class)
	public static final int API_CODE_87 = 87;

	@ApiClass(ApiClassName = AskGiftRequest.class)
	public static final int API_CODE_169 = 169;
	
	/**
	 * WxPayOrderRequest without a suffix is bound to 227. WxPayOrderRequest2 belongs to code 66.
	 */
	@ApiClass(ApiClassName = WxPayOrderRequest.class)
	public static final int API_CODE_227 = 227;

	@ApiClass(ApiClassName = SubmitAbcHomeworkRequest.class)
	public static final int API_CODE_413 = 413;
	
	/**
	 * WordBriefApi, from english.poc.zhltime, ends in Api rather than Request. It is bound to 478,
	 * and the related WordPreviewSubmitApi is bound to 479.
	 */
	@ApiClass(ApiClassName = WordBriefApi.class)
	public static final int API_CODE_478 = 478;

	@ApiClass(ApiClassName = GradeVolumeListRequest.class)
	public static final int API_CODE_608 = 608;

	@ApiClass(ApiClassName = SubmitListenSayRequest.class)
	public static final int API_CODE_665 = 665;

	@ApiClass(ApiClassName = SubmitDictationDynamicRequest.class)
	public static final int API_CODE_719 = 719;
	
	@ApiClass(ApiClassName = ExerciseBookDetailRequest.class)
	public static final int API_CODE_771 = 771;

	@ApiClass(ApiClassName = DeleteFeedbackQuestionRequest.class)
	public static final int API_CODE_88 = 88;
	
	@ApiClass(ApiClassName = HandleGiftMessageRequest.class)
	public static final int API_CODE_170 = 170;

	@ApiClass(ApiClassName = ClassExactQuery.class)
	public static final int API_CODE_228 = 228;
	
	@ApiClass(ApiClassName = AbcSentenceHomeworkSubmitRequest.class)
	public static final int API_CODE_414 = 414;

	@ApiClass(ApiClassName = WordPreviewSubmitApi.class)
	public static final int API_CODE_479 = 479;
	
	/**
	 * BookGradeVolumeConfigRequest2 serves 609, and BookGradeVolumeConfigRequest serves 222. They
	 * are two classes, so an edit to one does not reach the other code.
	 */
	@ApiClass(ApiClassName = BookGradeVolumeConfigRequest2.class)
	public static final int API_CODE_609 = 609;

	/**
	 * The wrapped class literal binds 666 to UserTokenBySmsRequest. It is a different class from
	 * BindUserBySmsCodeRequest (509) and UserTokenByRealNameRequest (743).
	 */
	@ApiClass(ApiClassName = UserTokenBySmsRequest
			.class)
	public static final int API_CODE_666 = 666;

	@ApiClass(ApiClassName = PkSignUpInfoRequest.class)
	public static final int API_CODE_720 = 720;
	
	/**
	 * SubmitCollectBookRequest comes from qiaokao.poc and serves 772. It is not one of the
	 * common.poc collect-book classes at 473 and 474.
	 */
	@ApiClass(ApiClassName = SubmitCollectBookRequest.class)
	public static final int API_CODE_772 = 772;
	
	@ApiClass(ApiClassName = FeedbackQuestionCountRequest.class)
	public static final int API_CODE_89 = 89;

	@ApiClass(ApiClassName = UnreadMessageCountRequest.class)
	public static final int API_CODE_171 = 171;
	
	/**
	 * CatalogResourcesBoxRequest, bound to 231, is separate from CatalogResourcesRequest at 192,
	 * though both are english.poc.course classes.
	 */
	@ApiClass(ApiClassName = CatalogResourcesBoxRequest.class)
	public static final int API_CODE_231 = 231;

	@ApiClass(ApiClassName = GetAbcSentenceReportRequest.class)
	public static final int API_CODE_415 = 415;
	
	@ApiClass(ApiClassName = AccountCancelStatusRequest.class)
	public static final int API_CODE_480 = 480;
	
	@ApiClass(ApiClassName = GetCardInfoByImgRequest.class)
	public static final int API_CODE_610 = 610;

	@ApiClass(ApiClassName = VoiceLiveRoomRequest.class)
	public static final int API_CODE_667 = 667;

	@ApiClass(ApiClassName = FeedbackSubmitRequest.class)
	public static final int API_CODE_721 = 721;

	/**
	 * ExerciseBookListRequest comes from qiaokao.poc and serves 773. ExerciseBookDetailRequest at
	 * 771 comes from common.poc.
	 */
	@ApiClass(ApiClassName = ExerciseBookListRequest.class)
	public static final int API_CODE_773 = 773;
	
	@ApiClass(ApiClassName = BookPageInfoRequest.class)
	public static final int API_CODE_101 = 101;
	
	@ApiClass(ApiClassName = VoucherCount.class)
	public static final int API_CODE_173 = 173;

	@ApiClass(ApiClassName = SubmitOpenBoxRequest.class)
	public static final int API_CODE_232 = 232;

	@ApiClass(ApiClassName = AbcMemberProductRequest.class)
	public static final int API_CODE_416 = 416;
	
	@ApiClass(ApiClassName = MenuVersionRequest.class)
	public static final int API_CODE_481 = 481;
	
	@ApiClass(ApiClassName = TaskVideoSkinListRequest.class)
	public static final int API_CODE_612 = 612;
	
	@ApiClass(ApiClassName = LivePraiseRequest.class)
	public static final int API_CODE_668 = 668;

	@ApiClass(ApiClassName = ModuleHomeworkRequest.class)
	public static final int API_CODE_722 = 722;
	
	@ApiClass(ApiClassName = DubModelTypeRequest.class)
	public static final int API_CODE_774 = 774;

	@ApiClass(ApiClassName = BookDownloadRequest.class)
	public static final int API_CODE_102 = 102;
	
	@ApiClass(ApiClassName = StarCountRequest.class)
	public static final int API_CODE_174 = 174;

	@ApiClass(ApiClassName = HandwritingWordResultRequest.class)
	public static final int API_CODE_233 = 233;

	@ApiClass(ApiClassName = MemberInfoRequest.class)
	public static final int API_CODE_417 = 417;
	
	@ApiClass(ApiClassName = GetRjBookProductRequest.class)
	public static final int API_CODE_482 = 482;
	
	@ApiClass(ApiClassName = TaskVideoHomeRequest.class)
	public static final int API_CODE_613 = 613;
	
	@ApiClass(ApiClassName = TeacherAttentionRequest.class)
	public static final int API_CODE_669 = 669;	

	@ApiClass(ApiClassName = MedalDetailRemindRequest.class)
	public static final int API_CODE_723 = 723;
	
	@ApiClass(ApiClassName = BookAnswerRequest.class)
	public static final int API_CODE_775 = 775;
	
	/**
	 * BookCatalogRequest serves 103. BookCatalogListRequest (790, english.poc.recite) and
	 * BookCatalogAudioRequest (699) are separate classes.
	 */
	@ApiClass(ApiClassName = BookCatalogRequest.class)
	public static final int API_CODE_103 = 103;
	
	@ApiClass(ApiClassName = GetStarRankRequest.class)
	public static final int API_CODE_175 = 175;

	@ApiClass(ApiClassName = SubmitHomeworkDubRequest.class)
	public static final int API_CODE_234 = 234;
	
	@ApiClass(ApiClassName = AbcOrderParamsRequest.class)
	public static final int API_CODE_418 = 418;
	
	@ApiClass(ApiClassName = ChooseRjBookRequest.class)
	public static final int API_CODE_483 = 483;
	
	@ApiClass(ApiClassName = RandomCoursesRequest.class)
	public static final int API_CODE_614 = 614;

	@ApiClass(ApiClassName = LiveListRequest.class)
	public static final int API_CODE_670 = 670;

	@ApiClass(ApiClassName = TopMedalListRequest.class)
	public static final int API_CODE_724 = 724;
	
	@ApiClass(ApiClassName = CatalogStudyRecordRequest.class)
	public static final int API_CODE_776 = 776;
	
	@ApiClass(ApiClassName = BookVersionRequest.class)
	public static final int API_CODE_104 = 104;
	
	@ApiClass(ApiClassName = SubmitHandwrittenWorkRequest.class)
	public static final int API_CODE_176 = 176;
	
	@ApiClass(ApiClassName = SubmitReadTextRequest.class)
	public static final int API_CODE_235 = 235;
	
	@ApiClass(ApiClassName = AbcOrderStatusRequest.class)
	public static final int API_CODE_419 = 419;
	
	@ApiClass(ApiClassName =  OverallSituationPlaylistRequest.class)
	public static final int API_CODE_484 = 484;
	
	@ApiClass(ApiClassName = BookShelfRequest.class)
	public static final int API_CODE_615 = 615;
	
	@ApiClass(ApiClassName = VoiceLiveInfoRequest.class)
	public static final int API_CODE_671 = 671;
	
	@ApiClass(ApiClassName =  SubmitUserTimeCostRequest.class)
	public static final int API_CODE_725 = 725;
	
	@ApiClass(ApiClassName =  RecommendBookRequest.class)
	public static final int API_CODE_777 = 777;
	
	@ApiClass(ApiClassName =  LessonDataRequest.class)
	public static final int API_CODE_105 = 105;
	
	/**
	 * ProvinceInfoRequest is bound to 177, while GetProvinceInfoRequest from personal.poc is bound
	 * to 436. Changing one does not affect the other.
	 */
	@ApiClass(ApiClassName = ProvinceInfoRequest.class)
	public static final int API_CODE_177 = 177;

	@ApiClass(ApiClassName = SubmitHandwrittenHomeworkRequest.class)
	public static final int API_CODE_236 = 236;
	
	@ApiClass(ApiClassName = SubmitAbcOrderResponseRequest.class)
	public static final int API_CODE_420 = 420;
	
	@ApiClass(ApiClassName = HomepageConfigRequest.class)
	public static final int API_CODE_485 = 485;
	
	@ApiClass(ApiClassName = CourseInfoRequest.class)
	public static final int API_CODE_616 = 616;
	
	@ApiClass(ApiClassName = MathHomeworkSubmitRequest.class)
	public static final int API_CODE_672 = 672;
	
	@ApiClass(ApiClassName =  UserMedalDetailRequest.class)
	public static final int API_CODE_726 = 726;
	
	@ApiClass(ApiClassName =  StudyLogSubmitRequest.class)
	public static final int API_CODE_778 = 778;
	
	@ApiClass(ApiClassName =  LessonSentenceDataRequest.class)
	public static final int API_CODE_106 = 106;
	
	/**
	 * CityInfo serves 178 here and 437 further down. Both codes share this one class.
	 */
	@ApiClass(ApiClassName = CityInfo.class)
	public static final int API_CODE_178 = 178;
	
	@ApiClass(ApiClassName = SubmitHomeworkCourseLessonRequest.class)
	public static final int API_CODE_237 = 237;
	
	@ApiClass(ApiClassName = AbcPayRequest.class)
	public static final int API_CODE_421 = 421;
	
	@ApiClass(ApiClassName =  QrScanSubmitRequest.class)
	public static final int API_CODE_486 = 486;
	
	@ApiClass(ApiClassName =  LearningResListRequest.class)
	public static final int API_CODE_617 = 617;
		
	@ApiClass(ApiClassName =  MathHomeworkCalculationReportRequest.class)
	public static final int API_CODE_673 = 673;
	
	@ApiClass(ApiClassName = StarExistsRequest.class)
	public static final int API_CODE_727 = 727;
	
	/**
	 * This binding reuses SubmitModelStudyStatusRequest, the class also bound to code 800.
	 */
	@ApiClass(ApiClassName = SubmitModelStudyStatusRequest.class)
	public static final int API_CODE_780 = 780;
	
	
	/**
	 * API_CODE_2 starts a block in plain ascending order, 2 through 30, unlike the interleaved
	 * rows before it. StudentInfo here is a different class from StudentInfoRequest at 422.
	 */
	@ApiClass(ApiClassName = StudentInfo.class)
	public static final int API_CODE_2 = 2;

	@ApiClass(ApiClassName = RegisterCodeRequest.class)
	public static final int API_CODE_3 = 3;

	@ApiClass(ApiClassName = MessageCodeCheckRequest.class)
	public static final int API_CODE_4 = 4;

	/**
	 * UpdateForgetPasswordRequest is bound to 5. UpdatePasswordRequest at 22 is a separate class.
	 */
	@ApiClass(ApiClassName = UpdateForgetPasswordRequest.class)
	public static final int API_CODE_5 = 5;

	@ApiClass(ApiClassName = SubmitStudentInfoRequest.class)
	public static final int API_CODE_6 = 6;

	/**
	 * MessageListRequest2 serves 10 and 11. It is a separate class from MessageListRequest, which
	 * serves 151 and 152.
	 */
	@ApiClass(ApiClassName = MessageListRequest2.class)
	public static final int API_CODE_10 = 10;

	/**
	 * Code 11 repeats the MessageListRequest2 binding of code 10.
	 */
	@ApiClass(ApiClassName = MessageListRequest2.class)
	public static final int API_CODE_11 = 11;

	@ApiClass(ApiClassName = ReadMessageRequest.class)
	public static final int API_CODE_12 = 12;

	/**
	 * ClassListRequest is bound to 13 and also to 440, so any change to that class affects both
	 * codes.
	 */
	@ApiClass(ApiClassName = ClassListRequest.class)
	public static final int API_CODE_13 = 13;

	/**
	 * ApplyJoinClassRequest serves 14. JoinClassRequest (441) and JoinClass (186) are separate
	 * classes for other codes.
	 */
	@ApiClass(ApiClassName = ApplyJoinClassRequest.class)
	public static final int API_CODE_14 = 14;

	@ApiClass(ApiClassName = UpdateStudentInfoRequest.class)
	public static final int API_CODE_15 = 15;

	/**
	 * GetHomeworkListRequest serves 17 and 18. HomeworkListRequest (111) and
	 * SimpleHomeworkListRequest (452) are other classes.
	 */
	@ApiClass(ApiClassName = GetHomeworkListRequest.class)
	public static final int API_CODE_17 = 17;

	/**
	 * Code 18 shares GetHomeworkListRequest with code 17.
	 */
	@ApiClass(ApiClassName = GetHomeworkListRequest.class)
	public static final int API_CODE_18 = 18;

	/**
	 * FinishedHomeworkListRequest is bound to 19 and again to 20, so both codes use one class.
	 */
	@ApiClass(ApiClassName = FinishedHomeworkListRequest.class)
	public static final int API_CODE_19 = 19;

	/**
	 * Code 20 repeats the FinishedHomeworkListRequest binding of code 19.
	 */
	@ApiClass(ApiClassName = FinishedHomeworkListRequest.class)
	public static final int API_CODE_20 = 20;

	@ApiClass(ApiClassName = UpdatePhoneRequest.class)
	public static final int API_CODE_21 = 21;

	/**
	 * UpdatePasswordRequest is bound to 22, two codes after UpdatePhoneRequest at 21. Neither is
	 * the UpdateForgetPasswordRequest of code 5.
	 */
	@ApiClass(ApiClassName = UpdatePasswordRequest.class)
	public static final int API_CODE_22 = 22;

	@ApiClass(ApiClassName = UploadAvatarRequest.class)
	public static final int API_CODE_23 = 23;

	@ApiClass(ApiClassName = ApkVersionRequest.class)
	public static final int API_CODE_24 = 24;

	@ApiClass(ApiClassName = ShareConfigRequest.class)
	public static final int API_CODE_27 = 27;

	@ApiClass(ApiClassName = LoginVerifyRequest.class)
	public static final int API_CODE_28 = 28;

	/**
	 * OutwardLessonRequest serves 30, the last code of the ascending block. The other outward.poc
	 * classes are bound to 160, 161, 162 and 164.
	 */
	@ApiClass(ApiClassName = OutwardLessonRequest.class)
	public static final int API_CODE_30 = 30;

	/**
	 * API_CODE_107 resumes the interleaved layout: 107, 179, 238, 422, 487, 618, 674, 728, 781
	 * form one row.
	 */
	@ApiClass(ApiClassName = SubmitSimpleOralTestRequest.class)
	public static final int API_CODE_107 = 107;

	/**
	 * AreaInfoRequest is bound to code 179 and also to code 438, so any change to that class affects
	 * both codes.
	 */
	@ApiClass(ApiClassName = AreaInfoRequest.class)
	public static final int API_CODE_179 = 179;

	@ApiClass(ApiClassName = StudentHomeworkRequest.class)
	public static final int API_CODE_238 = 238;

	@ApiClass(ApiClassName = StudentInfoRequest.class)
	public static final int API_CODE_422 = 422;

	@ApiClass(ApiClassName = QrCodeBookListRequest.class)
	public static final int API_CODE_487 = 487;

	@ApiClass(ApiClassName = SubmitTaskVideoFavoriteRequest.class)
	public static final int API_CODE_618 = 618;

	@ApiClass(ApiClassName = HomeworkBookSubmitRequest.class)
	public static final int API_CODE_674 = 674;

	/**
	 * SummerRequest728 serves 728, SummerRequest732 serves 732 and SummerRequest733 serves 733.
	 * These are three separate summer.poc classes, one per code.
	 */
	@ApiClass(ApiClassName = SummerRequest728.class)
	public static final int API_CODE_728 = 728;

	@ApiClass(ApiClassName = PaperEditionByGradeRequest.class)
	public static final int API_CODE_781 = 781;

	@ApiClass(ApiClassName = SubmitWholeOralTestRequest.class)
	public static final int API_CODE_108 = 108;

	/**
	 * AppRestoreInfoRequest is imported from com.pelbelor.xxxx.aphone.request.api and bound to
	 * 180.
	 */
	@ApiClass(ApiClassName = AppRestoreInfoRequest.class)
	public static final int API_CODE_180 = 180;

	@ApiClass(ApiClassName = SubmitHomeworkCourseResultRequest.class)
	public static final int API_CODE_239 = 239;

	@ApiClass(ApiClassName = AiInfoListRequest.class)
	public static final int API_CODE_423 = 423;

	/**
	 * LocalFileUploadRequest serves 488. FileUploadRequest, bound to 214, is a separate class.
	 */
	@ApiClass(ApiClassName = LocalFileUploadRequest.class)
	public static final int API_CODE_488 = 488;

	@ApiClass(ApiClassName = CollectBookFavoriteListRequest.class)
	public static final int API_CODE_619 = 619;

	@ApiClass(ApiClassName = GetCnHomeworkBookCatalogReportRequest.class)
	public static final int API_CODE_675 = 675;

	@ApiClass(ApiClassName = ArticleInfoByIdRequest.class)
	public static final int API_CODE_729 = 729;

	/**
	 * SubmitCatalogStudyRecordRequest serves 782. CatalogStudyRecordRequest (776) and
	 * SubmitStudyRecordsRequest (633) are other classes.
	 */
	@ApiClass(ApiClassName = SubmitCatalogStudyRecordRequest.class)
	public static final int API_CODE_782 = 782;

	/**
	 * LessonOralRankingRequest is bound to code 109 and also to code 143, so any change to that class
	 * affects both codes.
	 */
	@ApiClass(ApiClassName = LessonOralRankingRequest.class)
	public static final int API_CODE_109 = 109;

	@ApiClass(ApiClassName = StudentListRequest.class)
	public static final int API_CODE_181 = 181;

	@ApiClass(ApiClassName = HomeworkLessonReportRequest.class)
	public static final int API_CODE_240 = 240;

	@ApiClass(ApiClassName = AiRecordDeleteRequest.class)
	public static final int API_CODE_424 = 424;

	@ApiClass(ApiClassName = GradeListRequest.class)
	public static final int API_CODE_489 = 489;

	@ApiClass(ApiClassName = TaskVideoFavoriteListRequest.class)
	public static final int API_CODE_620 = 620;

	@ApiClass(ApiClassName = CnWordSubmitRequest.class)
	public static final int API_CODE_676 = 676;

	@ApiClass(ApiClassName = GetChoiceBookApi.class)
	public static final int API_CODE_730 = 730;

	@ApiClass(ApiClassName = UserBookRecordRequest.class)
	public static final int API_CODE_783 = 783;

	/**
	 * GetWordListRequest is bound to 110. BookWordListRequest (244), BookWordListRequest2 (195)
	 * and CatalogWordListRequest (217) are each separate.
	 */
	@ApiClass(ApiClassName = GetWordListRequest.class)
	public static final int API_CODE_110 = 110;

	@ApiClass(ApiClassName = RosterInfo.class)
	public static final int API_CODE_182 = 182;

	@ApiClass(ApiClassName = HomeworkQuesReportRequest.class)
	public static final int API_CODE_241 = 241;

	@ApiClass(ApiClassName = SubmitAiErrorResultRequest.class)
	public static final int API_CODE_425 = 425;

	@ApiClass(ApiClassName = GetCourseCatalogModuleInfoRequest.class)
	public static final int API_CODE_490 = 490;

	@ApiClass(ApiClassName = ChineseSuggestRequest.class)
	public static final int API_CODE_621 = 621;

	@ApiClass(ApiClassName = GetCnHomeworkWordCustomsReportRequest.class)
	public static final int API_CODE_677 = 677;

	@ApiClass(ApiClassName = GetWyBookListApi.class)
	public static final int API_CODE_731 = 731;

	@ApiClass(ApiClassName = StudentGoldCountRequest.class)
	public static final int API_CODE_784 = 784;

	/**
	 * HomeworkListRequest serves 111 only. It is distinct from GetHomeworkListRequest, which holds
	 * 17 and 18.
	 */
	@ApiClass(ApiClassName = HomeworkListRequest.class)
	public static final int API_CODE_111 = 111;

	@ApiClass(ApiClassName = ClaimState.class)
	public static final int API_CODE_183 = 183;

	@ApiClass(ApiClassName = HomeworkWriteWordReportRequest.class)
	public static final int API_CODE_242 = 242;

	@ApiClass(ApiClassName = SubmitAiImageRequest.class)
	public static final int API_CODE_426 = 426;

	@ApiClass(ApiClassName = ModulePineconeRequest.class)
	public static final int API_CODE_491 = 491;

	@ApiClass(ApiClassName = EnglishSuggestRequest.class)
	public static final int API_CODE_622 = 622;

	@ApiClass(ApiClassName = CoursewareUrlRequest.class)
	public static final int API_CODE_678 = 678;

	@ApiClass(ApiClassName = SummerRequest732.class)
	public static final int API_CODE_732 = 732;

	/**
	 * The fully qualified name selects math.poc.MouthCalculateSubmitRequest. The simple name
	 * imported at the top is the common.poc class used by code 657, so 657 and 785 go to different
	 * classes despite the shared simple name.
	 */
	@ApiClass(ApiClassName = com.pelbelor.xxxx.aphone.math.poc.MouthCalculateSubmitRequest.class)
	public static final int API_CODE_785 = 785;

	@ApiClass(ApiClassName = GetSignDataRequest.class)
	public static final int API_CODE_119 = 119;

	/**
	 * OralPkUserRequest, from english.poc.spoken, serves 184. It is separate from
	 * SentencePkUserRequest (402) and WordPkUserRequest (403).
	 */
	@ApiClass(ApiClassName = OralPkUserRequest.class)
	public static final int API_CODE_184 = 184;

	@ApiClass(ApiClassName = HomeworkCatalogReport.class)
	public static final int API_CODE_243 = 243;

	@ApiClass(ApiClassName = AiRecordInfoRequest.class)
	public static final int API_CODE_428 = 428;

	@ApiClass(ApiClassName = ModuleQuestionRequest.class)
	public static final int API_CODE_492 = 492;

	@ApiClass(ApiClassName = ChineseWordInfoRequest.class)
	public static final int API_CODE_623 = 623;

	@ApiClass(ApiClassName = PrintingCatalogListRequest.class)
	public static final int API_CODE_679 = 679;

	@ApiClass(ApiClassName = SummerRequest733.class)
	public static final int API_CODE_733 = 733;

	@ApiClass(ApiClassName = ModuleGoldRequest.class)
	public static final int API_CODE_786 = 786;

	@ApiClass(ApiClassName = SubmitRewardResult.class)
	public static final int API_CODE_120 = 120;

	@ApiClass(ApiClassName = HighestOralResultRequest.class)
	public static final int API_CODE_185 = 185;

	/**
	 * BookWordListRequest serves 244, while BookWordListRequest2 serves 195. An edit to one leaves
	 * the other code unchanged.
	 */
	@ApiClass(ApiClassName = BookWordListRequest.class)
	public static final int API_CODE_244 = 244;

	@ApiClass(ApiClassName = AiResultChangeRequest.class)
	public static final int API_CODE_429 = 429;

	@ApiClass(ApiClassName = ModuleRankRequest.class)
	public static final int API_CODE_493 = 493;

	@ApiClass(ApiClassName = EnglishWordInfoRequest.class)
	public static final int API_CODE_624 = 624;

	@ApiClass(ApiClassName = AiLiveLevelDetailsRequest.class)
	public static final int API_CODE_680 = 680;

	@ApiClass(ApiClassName = CollectNumListRequest.class)
	public static final int API_CODE_734 = 734;

	@ApiClass(ApiClassName = AllDubListRequest.class)
	public static final int API_CODE_787 = 787;

	@ApiClass(ApiClassName = RewardNoticeListRequest.class)
	public static final int API_CODE_122 = 122;

	/**
	 * JoinClass serves 186. ApplyJoinClassRequest (14) and JoinClassRequest (441) are different
	 * classes.
	 */
	@ApiClass(ApiClassName = JoinClass.class)
	public static final int API_CODE_186 = 186;

	@ApiClass(ApiClassName = GetStudentUpdateInfoProcessRequest.class)
	public static final int API_CODE_245 = 245;

	@ApiClass(ApiClassName = AiVideoResourceRequest.class)
	public static final int API_CODE_430 = 430;

	@ApiClass(ApiClassName = MyWorksRequest.class)
	public static final int API_CODE_494 = 494;

	@ApiClass(ApiClassName = EnglishTagListRequest.class)
	public static final int API_CODE_626 = 626;

	@ApiClass(ApiClassName = GetNewPrintingModuleListRequest.class)
	public static final int API_CODE_682 = 682;

	@ApiClass(ApiClassName = DubHomeListRequest.class)
	public static final int API_CODE_735 = 735;

	@ApiClass(ApiClassName = LessonSentenceListRequest.class)
	public static final int API_CODE_788 = 788;

	/**
	 * AbcMissionOrderRequest is bound to 124. AbcOrderParamsRequest (418) and
	 * AbcOrderStatusRequest (419) are separate classes.
	 */
	@ApiClass(ApiClassName = AbcMissionOrderRequest.class)
	public static final int API_CODE_124 = 124;

	@ApiClass(ApiClassName = ClassRosterClaimRequest.class)
	public static final int API_CODE_187 = 187;

	@ApiClass(ApiClassName = AddInterestTagRequest.class)
	public static final int API_CODE_246 = 246;

	@ApiClass(ApiClassName = AiShareConfigRequest.class)
	public static final int API_CODE_431 = 431;

	@ApiClass(ApiClassName = GetNewGradeWorksRequest.class)
	public static final int API_CODE_495 = 495;

	@ApiClass(ApiClassName = EnglishTagWordsRequest.class)
	public static final int API_CODE_627 = 627;

	@ApiClass(ApiClassName = FalselyClaimName.class)
	public static final int API_CODE_683 = 683;

	@ApiClass(ApiClassName = BackgroundResourceRequest.class)
	public static final int API_CODE_736 = 736;

	@ApiClass(ApiClassName = CourseWareRequest.class)
	public static final int API_CODE_789 = 789;

	@ApiClass(ApiClassName = ClickReadPurviewRequest.class)
	public static final int API_CODE_126 = 126;

	@ApiClass(ApiClassName = SetUseBookRequest.class)
	public static final int API_CODE_190 = 190;

	@ApiClass(ApiClassName = GetUserInterestTagListRequest.class)
	public static final int API_CODE_247 = 247;

	/**
	 * UnitListRequest comes from chinese.poc and serves 432. ChineseUnitListRequest at 661 is
	 * another class.
	 */
	@ApiClass(ApiClassName = UnitListRequest.class)
	public static final int API_CODE_432 = 432;

	@ApiClass(ApiClassName = GetWorksInfoRequest.class)
	public static final int API_CODE_496 = 496;

	@ApiClass(ApiClassName = EnglishSuggestTagListRequest.class)
	public static final int API_CODE_628 = 628;

	@ApiClass(ApiClassName = CourseCatalogResourceRequest.class)
	public static final int API_CODE_684 = 684;

	@ApiClass(ApiClassName = UpdateUserGeneralBackgroundRequest.class)
	public static final int API_CODE_737 = 737;

	@ApiClass(ApiClassName = BookCatalogListRequest.class)
	public static final int API_CODE_790 = 790;

	@ApiClass(ApiClassName = QuestionFeedback.class)
	public static final int API_CODE_127 = 127;

	@ApiClass(ApiClassName = CourseMottoRequest.class)
	public static final int API_CODE_191 = 191;

	@ApiClass(ApiClassName = UpdateUserInterestTagRequest.class)
	public static final int API_CODE_248 = 248;

	@ApiClass(ApiClassName = GetCourseByTypeRequest.class)
	public static final int API_CODE_433 = 433;

	@ApiClass(ApiClassName = SubmitWorksRequest.class)
	public static final int API_CODE_497 = 497;

	/**
	 * ChineseIdiomTagListRequest2 serves 629, and ChineseIdiomTagListRequest serves 632. Both are
	 * common.poc classes, and each code keeps its own.
	 */
	@ApiClass(ApiClassName = ChineseIdiomTagListRequest2.class)
	public static final int API_CODE_629 = 629;

	@ApiClass(ApiClassName = SquirrelPunchingProgressRequest.class)
	public static final int API_CODE_685 = 685;

	@ApiClass(ApiClassName = RandomPictureBookCourseRequest.class)
	public static final int API_CODE_738 = 738;

	/**
	 * ReciteRequest791, from english.poc.recite, is bound to 791.
	 */
	@ApiClass(ApiClassName = ReciteRequest791.class)
	public static final int API_CODE_791 = 791;

	@ApiClass(ApiClassName = LessonOralPkRequest.class)
	public static final int API_CODE_136 = 136;

	@ApiClass(ApiClassName = CatalogResourcesRequest.class)
	public static final int API_CODE_192 = 192;

	@ApiClass(ApiClassName = SubmitRecitelessonResultRequest.class)
	public static final int API_CODE_249 = 249;

	@ApiClass(ApiClassName = GetCnReadRequest.class)
	public static final int API_CODE_434 = 434;

	@ApiClass(ApiClassName = SubmitWorksPraiseRequest.class)
	public static final int API_CODE_498 = 498;

	@ApiClass(ApiClassName = ChineseSuggestWordRequest.class)
	public static final int API_CODE_630 = 630;

	@ApiClass(ApiClassName = VacationActivityTypeRequest.class)
	public static final int API_CODE_686 = 686;

	@ApiClass(ApiClassName = NewDubRecordListRequest.class)
	public static final int API_CODE_739 = 739;

	@ApiClass(ApiClassName = GlossaryWordsRequest.class)
	public static final int API_CODE_792 = 792;

	@ApiClass(ApiClassName = SubmitLessonPkResultRequest.class)
	public static final int API_CODE_137 = 137;

	@ApiClass(ApiClassName = CoursesByTypeRequest.class)
	public static final int API_CODE_193 = 193;

	@ApiClass(ApiClassName = SubmitReadTextResultRequest.class)
	public static final int API_CODE_250 = 250;

	@ApiClass(ApiClassName = GardenImageRequest.class)
	public static final int API_CODE_435 = 435;

	@ApiClass(ApiClassName = StudentAvatarListRequest.class)
	public static final int API_CODE_499 = 499;

	@ApiClass(ApiClassName = EnglishSuggestWordRequest.class)
	public static final int API_CODE_631 = 631;

	@ApiClass(ApiClassName = VacationLearningStarRankRequest.class)
	public static final int API_CODE_687 = 687;

	@ApiClass(ApiClassName = MorePictureBookCourseRequest.class)
	public static final int API_CODE_740 = 740;

	@ApiClass(ApiClassName = AddOrRemoveGlossaryWordRequest.class)
	public static final int API_CODE_793 = 793;

	/**
	 * PkOralTestDataRequest serves 138, and OralTestDataRequest serves 139. Both are
	 * english.poc.spoken classes with separate bindings.
	 */
	@ApiClass(ApiClassName = PkOralTestDataRequest.class)
	public static final int API_CODE_138 = 138;

	@ApiClass(ApiClassName = LessonBookByIdRequest.class)
	public static final int API_CODE_194 = 194;

	@ApiClass(ApiClassName = EnglishNameRequest.class)
	public static final int API_CODE_251 = 251;

	@ApiClass(ApiClassName = GetProvinceInfoRequest.class)
	public static final int API_CODE_436 = 436;

	@ApiClass(ApiClassName = DiscInfoRequest.class)
	public static final int API_CODE_500 = 500;

	@ApiClass(ApiClassName = ChineseIdiomTagListRequest.class)
	public static final int API_CODE_632 = 632;

	@ApiClass(ApiClassName = SubmitVacationTaskRequest.class)
	public static final int API_CODE_688 = 688;

	/**
	 * EmptyRequest here is the common.poc class brought in by the import. Code 255 names
	 * com.pelbelor.xxxx.aphone.qiaokao.poc.EmptyRequest in full, so the two codes use different
	 * classes that share a simple name.
	 */
	@ApiClass(ApiClassName = EmptyRequest.class)
	public static final int API_CODE_741 = 741;

	@ApiClass(ApiClassName = SubmitWordLearningStatusRequest.class)
	public static final int API_CODE_794 = 794;

	@ApiClass(ApiClassName = OralTestDataRequest.class)
	public static final int API_CODE_139 = 139;

	/**
	 * Code 195 uses BookWordListRequest2, not the BookWordListRequest bound to 244.
	 */
	@ApiClass(ApiClassName = BookWordListRequest2.class)
	public static final int API_CODE_195 = 195;

	@ApiClass(ApiClassName = HomeworkLessonResultRequest.class)
	public static final int API_CODE_252 = 252;

	/**
	 * Code 437 repeats the CityInfo binding of code 178.
	 */
	@ApiClass(ApiClassName = CityInfo.class)
	public static final int API_CODE_437 = 437;

	@ApiClass(ApiClassName = GetUserTokenByLoginTokenRequest.class)
	public static final int API_CODE_501 = 501;

	@ApiClass(ApiClassName = SubmitStudyRecordsRequest.class)
	public static final int API_CODE_633 = 633;

	@ApiClass(ApiClassName = SingleMemberTypeRequest.class)
	public static final int API_CODE_689 = 689;

	@ApiClass(ApiClassName = DubRecordCourseListRequest.class)
	public static final int API_CODE_742 = 742;

	@ApiClass(ApiClassName = SubmitWordLearningInfoRequest.class)
	public static final int API_CODE_795 = 795;

	/**
	 * LessonPkRankRequest serves 140. It is separate from LessonOralRankingRequest, which is bound
	 * to 109 and 143.
	 */
	@ApiClass(ApiClassName = LessonPkRankRequest.class)
	public static final int API_CODE_140 = 140;

	@ApiClass(ApiClassName = SubmitQuestionResultRequest.class)
	public static final int API_CODE_196 = 196;

	@ApiClass(ApiClassName = SubmitCourseDubRequest.class)
	public static final int API_CODE_253 = 253;

	/**
	 * Code 438 is bound to AreaInfoRequest, the class of code 179; the same class serves both
	 * codes.
	 */
	@ApiClass(ApiClassName = AreaInfoRequest.class)
	public static final int API_CODE_438 = 438;

	@ApiClass(ApiClassName = EnterVoiceLiveRequest.class)
	public static final int API_CODE_502 = 502;

	@ApiClass(ApiClassName = DictionaryCollectListRequest.class)
	public static final int API_CODE_634 = 634;

	@ApiClass(ApiClassName = CourseTypeInfoListRequest.class)
	public static final int API_CODE_690 = 690;

	/**
	 * UserTokenByRealNameRequest serves 743. It is not the UserTokenBySmsRequest of code 666.
	 */
	@ApiClass(ApiClassName = UserTokenByRealNameRequest.class)
	public static final int API_CODE_743 = 743;

	@ApiClass(ApiClassName = ReserveRequest.class)
	public static final int API_CODE_798 = 798;

	/**
	 * PkHistoryRequest is bound to code 141 and also to code 142, so any change to that class
	 * affects both codes.
	 */
	@ApiClass(ApiClassName = PkHistoryRequest.class)
	public static final int API_CODE_141 = 141;

	/**
	 * SubmitLessonResultRequest is given with its package, english.poc.course, rather than through
	 * an import. That binds code 197 to exactly that class.
	 */
	@ApiClass(ApiClassName = com.pelbelor.xxxx.aphone.english.poc.course.SubmitLessonResultRequest.class)
	public static final int API_CODE_197 = 197;

	@ApiClass(ApiClassName = DubCommentModulesRequest.class)
	public static final int API_CODE_254 = 254;

	/**
	 * GetSchoolInfoRequest, from personal.poc, serves 439. GetSchoolListByKeywordRequest (754) and
	 * SchoolSearchRequest (753) are other classes.
	 */
	@ApiClass(ApiClassName = GetSchoolInfoRequest.class)
	public static final int API_CODE_439 = 439;

	@ApiClass(ApiClassName = CloseVoiceLiveRequest.class)
	public static final int API_CODE_503 = 503;

	@ApiClass(ApiClassName = AddDictionaryCollectRequest.class)
	public static final int API_CODE_635 = 635;

	@ApiClass(ApiClassName = AddInvitationInfoToJoinClassRequest.class)
	public static final int API_CODE_691 = 691;

	@ApiClass(ApiClassName = SchoolGradeList.class)
	public static final int API_CODE_744 = 744;

	@ApiClass(ApiClassName = AiCourseResultSubmitRequest.class)
	public static final int API_CODE_799 = 799;

	/**
	 * Code 142 reuses PkHistoryRequest, the class of code 141.
	 */
	@ApiClass(ApiClassName = PkHistoryRequest.class)
	public static final int API_CODE_142 = 142;

	@ApiClass(ApiClassName = SubmitResourcesStudyRecordRequest.class)
	public static final int API_CODE_198 = 198;

	/**
	 * The qualified name selects qiaokao.poc.EmptyRequest for 255. This keeps 255 apart from code
	 * 741, which uses the imported common.poc EmptyRequest.
	 */
	@ApiClass(ApiClassName = com.pelbelor.xxxx.aphone.qiaokao.poc.EmptyRequest.class)
	public static final int API_CODE_255 = 255;

	/**
	 * Code 440 shares ClassListRequest with code 13.
	 */
	@ApiClass(ApiClassName = ClassListRequest.class)
	public static final int API_CODE_440 = 440;

	@ApiClass(ApiClassName = FilterContentRequest.class)
	public static final int API_CODE_504 = 504;

	@ApiClass(ApiClassName = DeleteDictionaryCollectRequest.class)
	public static final int API_CODE_636 = 636;

	@ApiClass(ApiClassName = SubmitGoldCount.class)
	public static final int API_CODE_692 = 692;

	@ApiClass(ApiClassName = QuestionBaseListRequest.class)
	public static final int API_CODE_745 = 745;

	/**
	 * Codes 780 and 800 both carry this binding, so editing SubmitModelStudyStatusRequest alters
	 * the request class for both.
	 */
	@ApiClass(ApiClassName = SubmitModelStudyStatusRequest.class)
	public static final int API_CODE_800 = 800;

	/**
	 * Code 143 reuses LessonOralRankingRequest, the class of code 109.
	 */
	@ApiClass(ApiClassName = LessonOralRankingRequest.class)
	public static final int API_CODE_143 = 143;

	@ApiClass(ApiClassName = SubmitSimpleOralResultRequest.class)
	public static final int API_CODE_199 = 199;

	/**
	 * ConfigRequest is named simply here, and no import supplies that name. So it cannot be the
	 * english.poc.spoken.ConfigRequest that code 144 names in full, and 256 and 144 use different
	 * classes.
	 */
	@ApiClass(ApiClassName = ConfigRequest.class)
	public static final int API_CODE_256 = 256;

	@ApiClass(ApiClassName = JoinClassRequest.class)
	public static final int API_CODE_441 = 441;

	@ApiClass(ApiClassName = GetRjTermInfoRequest.class)
	public static final int API_CODE_505 = 505;

	@ApiClass(ApiClassName = SubmitWordDictationImageRequest.class)
	public static final int API_CODE_638 = 638;

	@ApiClass(ApiClassName = GradeVolumeTypeCategoryRequest.class)
	public static final int API_CODE_693 = 693;

	/**
	 * CoursewareRateRequest serves 746. CoursewareRate at 747 and CoursewareStarRequest at 749 are
	 * separate classes.
	 */
	@ApiClass(ApiClassName = CoursewareRateRequest.class)
	public static final int API_CODE_746 = 746;

	@ApiClass(ApiClassName = SupportBookResourceRequest.class)
	public static final int API_CODE_801 = 801;

	/**
	 * The qualified name binds 144 to english.poc.spoken.ConfigRequest. That is a different class
	 * from the simply named ConfigRequest used by 256.
	 */
	@ApiClass(ApiClassName = com.pelbelor.xxxx.aphone.english.poc.spoken.ConfigRequest.class)
	public static final int API_CODE_144 = 144;

	@ApiClass(ApiClassName = AdConfigRequest.class)
	public static final int API_CODE_200 = 200;

	@ApiClass(ApiClassName = HomeworkLessonScoreRequest.class)
	public static final int API_CODE_300 = 300;

	@ApiClass(ApiClassName = CatalogVideoPlayedRequest.class)
	public static final int API_CODE_442 = 442;

	@ApiClass(ApiClassName = DiscInfoByTypeRequest.class)
	public static final int API_CODE_506 = 506;

	@ApiClass(ApiClassName = CheckUserCollectRequest.class)
	public static final int API_CODE_639 = 639;

	@ApiClass(ApiClassName = GradeVolumeMapListRequest.class)
	public static final int API_CODE_694 = 694;

	/**
	 * Code 747 uses CoursewareRate, not the CoursewareRateRequest of 746.
	 */
	@ApiClass(ApiClassName = CoursewareRate.class)
	public static final int API_CODE_747 = 747;

	/**
	 * SearchNoteRequest (802), DeleteNoteRequest (803), AddNoteRequest (804) and UpdateNoteRequest
	 * (805) all come from chinese.poc.note. They sit on consecutive codes but are spread over
	 * separate rows.
	 */
	@ApiClass(ApiClassName = SearchNoteRequest.class)
	public static final int API_CODE_802 = 802;

	@ApiClass(ApiClassName = SubmitMessageTokenRequest.class)
	public static final int API_CODE_145 = 145;

	@ApiClass(ApiClassName = SeriesLessonsRequest.class)
	public static final int API_CODE_201 = 201;

	@ApiClass(ApiClassName = SubmitHomeworkQuestionResultRequest.class)
	public static final int API_CODE_301 = 301;

	@ApiClass(ApiClassName = MathQuestionsByGuidsRequest.class)
	public static final int API_CODE_443 = 443;

	@ApiClass(ApiClassName = AudioPlayCountRequest.class)
	public static final int API_CODE_507 = 507;

	@ApiClass(ApiClassName = NewWordRequest.class)
	public static final int API_CODE_641 = 641;

	@ApiClass(ApiClassName = ScienceRecordRequest.class)
	public static final int API_CODE_695 = 695;

	@ApiClass(ApiClassName = SubmitLightStarRequest.class)
	public static final int API_CODE_748 = 748;

	@ApiClass(ApiClassName = DeleteNoteRequest.class)
	public static final int API_CODE_803 = 803;

	@ApiClass(ApiClassName = RemoveClassStudent.class)
	public static final int API_CODE_146 = 146;

	@ApiClass(ApiClassName = SearchPrintingModuleRequest.class)
	public static final int API_CODE_203 = 203;

	@ApiClass(ApiClassName = SubmitReadResultRequest.class)
	public static final int API_CODE_302 = 302;

	@ApiClass(ApiClassName = SubmitMathClassWeekPraiseRequest.class)
	public static final int API_CODE_446 = 446;
	
	/**
	 * BindUserBySmsCodeRequest serves 509. GetBindingUserListRequest (510),
	 * GetUserTokenByBindingUserRequest (511) and UnbindUserRequest (512) are the neighbouring
	 * personal.poc bindings.
	 */
	@ApiClass(ApiClassName = BindUserBySmsCodeRequest.class)
	public static final int API_CODE_509 = 509;
	
	@ApiClass(ApiClassName = ChineseIdiomByTagRequest.class)
	public static final int API_CODE_643 = 643;
	
	@ApiClass(ApiClassName = ModuleResourceRequest.class)
	public static final int API_CODE_696 = 696;
	
	@ApiClass(ApiClassName = CoursewareStarRequest.class)
	public static final int API_CODE_749 = 749;
	
	@ApiClass(ApiClassName = AddNoteRequest.class)
	public static final int API_CODE_804 = 804;

	@ApiClass(ApiClassName = UserMemberInfoRequest.class)
	public static final int API_CODE_60 = 60;

	/**
	 * ClassGoldRankingRequest is bound to 147 and again to 148, so a change to it reaches both
	 * codes.
	 */
	@ApiClass(ApiClassName = ClassGoldRankingRequest.class)
	public static final int API_CODE_147 = 147;

	@ApiClass(ApiClassName = AddDubCommentRequest.class)
	public static final int API_CODE_204 = 204;

	@ApiClass(ApiClassName = SubmitQuizResultRequest.class)
	public static final int API_CODE_303 = 303;

	@ApiClass(ApiClassName = SimpleHomeworkListRequest.class)
	public static final int API_CODE_452 = 452;

	@ApiClass(ApiClassName = GetBindingUserListRequest.class)
	public static final int API_CODE_510 = 510;

	@ApiClass(ApiClassName = LearningResModuleQuesRequest.class)
	public static final int API_CODE_644 = 644;

	@ApiClass(ApiClassName = OpenPushHomeworkGoldRequest.class)
	public static final int API_CODE_698 = 698;

	@ApiClass(ApiClassName = BindStatusRequest.class)
	public static final int API_CODE_750 = 750;
	
	@ApiClass(ApiClassName = UpdateNoteRequest.class)
	public static final int API_CODE_805 = 805;
	
	@ApiClass(ApiClassName = UserPurviewRequest.class)
	public static final int API_CODE_61 = 61;

	/**
	 * Code 148 repeats the ClassGoldRankingRequest binding of code 147.
	 */
	@ApiClass(ApiClassName = ClassGoldRankingRequest.class)
	public static final int API_CODE_148 = 148;

	@ApiClass(ApiClassName = AddDubPraiseRequest.class)
	public static final int API_CODE_205 = 205;

	@ApiClass(ApiClassName = RecommendedBookRequest.class)
	public static final int API_CODE_304 = 304;

	@ApiClass(ApiClassName = GetWordCustomsListRequest.class)
	public static final int API_CODE_453 = 453;
	
	@ApiClass(ApiClassName = GetUserTokenByBindingUserRequest.class)
	public static final int API_CODE_511 = 511;

	@ApiClass(ApiClassName = DubRecordRequest.class)
	public static final int API_CODE_645 = 645;

	@ApiClass(ApiClassName = BookCatalogAudioRequest.class)
	public static final int API_CODE_699 = 699;
	
	/**
	 * The qualified name selects english.poc.course.PaperListRequest for 751. The imported
	 * PaperListRequest is the common.poc class used by code 761, so the two codes use different
	 * classes.
	 */
	@ApiClass(ApiClassName = com.pelbelor.xxxx.aphone.english.poc.course.PaperListRequest.class)
	public static final int API_CODE_751 = 751;
	
	@ApiClass(ApiClassName = BindJiaoyuyunUserRequest.class)
	public static final int API_CODE_806 = 806;
	
	@ApiClass(ApiClassName = MemberProductRequest.class)
	public static final int API_CODE_62 = 62;

	@ApiClass(ApiClassName = UserLearningInfoRequest.class)
	public static final int API_CODE_149 = 149;

	@ApiClass(ApiClassName = DelDubCommentRequest.class)
	public static final int API_CODE_206 = 206;

	@ApiClass(ApiClassName = AbcQuizResultSubmitRequest.class)
	public static final int API_CODE_305 = 305;

	@ApiClass(ApiClassName = DictationListRequest.class)
	public static final int API_CODE_454 = 454;
	
	@ApiClass(ApiClassName = UnbindUserRequest.class)
	public static final int API_CODE_512 = 512;

	@ApiClass(ApiClassName = DubRecordInChangeRequest.class)
	public static final int API_CODE_646 = 646;

	@ApiClass(ApiClassName = BookPageModelListRequest.class)
	public static final int API_CODE_700 = 700;
	
	/**
	 * ModuleResourcesRequest, from english.poc.course, serves 752. It is distinct from
	 * ModuleResourceRequest (696) and GetModuleResourcesRequest (520).
	 */
	@ApiClass(ApiClassName = ModuleResourcesRequest.class)
	public static final int API_CODE_752 = 752;
	
	@ApiClass(ApiClassName = GradeVolumeChangeInfoRequest.class)
	public static final int API_CODE_807 = 807;

	@ApiClass(ApiClassName = ProductListRequest.class)
	public static final int API_CODE_63 = 63;

	@ApiClass(ApiClassName = UserOralTestListRequest.class)
	public static final int API_CODE_150 = 150;

	@ApiClass(ApiClassName = DubCommentsRequest.class)
	public static final int API_CODE_207 = 207;

	@ApiClass(ApiClassName = HomeworkAbcQuizReportRequest.class)
	public static final int API_CODE_306 = 306;

	@ApiClass(ApiClassName = SubmitUserCustomsResultRequest.class)
	public static final int API_CODE_455 = 455;
	
	@ApiClass(ApiClassName = MessageInstructionRequest.class)
	public static final int API_CODE_513 = 513;

	/**
	 * The qualified name binds 647 to english.poc.course.DubRecordListRequest. Code 212 names
	 * DubRecordListRequest simply, without an import, so the two codes use different classes.
	 */
	@ApiClass(ApiClassName = com.pelbelor.xxxx.aphone.english.poc.course.DubRecordListRequest.class)
	public static final int API_CODE_647 = 647;

	@ApiClass(ApiClassName = ModelInfoRequest.class)
	public static final int API_CODE_701 = 701;

	@ApiClass(ApiClassName = SchoolSearchRequest.class)
	public static final int API_CODE_753 = 753;
	
	/**
	 * SaveGradeVolumeRequest serves 808. GradeVolumeChangeInfoRequest (807) and
	 * GradeVolumeListRequest (608) are separate classes.
	 */
	@ApiClass(ApiClassName = SaveGradeVolumeRequest.class)
	public static final int API_CODE_808 = 808;
	
}
