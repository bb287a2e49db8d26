/*
 * Runs English screens end to end on JSON served by the ApiStandIn rule. Where a screen reads the
 * pupil's books, the test logs in a UserEntity first, then starts the screen from a plain host
 * activity or a JumpHelper op and replays the started intent into Robolectric. Views are read
 * after await or after idling the main looper, and request bodies the app posted are read back
 * through posted and postedAnywhere. Some tests drive custom views such as BookImageClickView and
 * ExpandFlowLayout directly, with no network. release clears the ClickManager singleton and this
 * instance's EventBus registration after every test.
 */
package com.pelbelor.xxxx.aphone.english;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCBookListActivity;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.CourseCatalogListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.EnglishLectureHallActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.HomeExtraCourseOrchardActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LisTranslateActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.PracticeListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.StudyGuideActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AIHistoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureExampleActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiVideoExampleActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.ChooseEnglishBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.outward.OutwardWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryIdiomCategoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryWordCategoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReviewWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordsBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyToolsActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ExpandFlowLayout;
import com.pelbelor.xxxx.aphone.ui.abctime.AbcBookGroupItem;
import com.pelbelor.xxxx.aphone.ui.book.BookImageClickView;
import com.pelbelor.xxxx.aphone.ui.book.ClickManager;
import com.pelbelor.xxxx.aphone.ui.book.ExamRegionState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiStandIn;
import de.greenrobot.event.EventBus;
import events.BookPageClickEvent;

/** The English screens on the API stand-in's data: the click-read book and the study tools; then the book page's region rules. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own ApiStandIn.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();
    /**
     * Filled by onEvent only while this instance is registered on EventBus, which only the
     * click-read test does.
     */
    private final List<BookPageClickEvent> clicks = new ArrayList<>();

    /**
     * Same success envelope as the app parses; for example, ok("[]") gives
     * {"result":true,"code":0,"msg":"","data":[]}.
     */
    private static String ok(String json) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + json + "}";
    }

    /**
     * EventBus from the de.greenrobot package finds subscriber methods named onEvent by
     * reflection, so the name and public access matter. The event is delivered during the region's
     * performClick on the main thread.
     */
    public void onEvent(BookPageClickEvent event) {
        clicks.add(event);
    }

    @After
    public void release() {
        // ClickManager is a singleton that holds the views added to it; releasing it keeps one
        // test's pages out of the next test's state switches.
        ClickManager.getInstance().release();
        // Unregistering stops this instance from receiving events posted after its test.
        EventBus.getDefault().unregister(this);
    }

    /** What the app posted as the stand-in's call NAME ("SERVER/OP_PATH.N"), or "" before it came. */
    private String posted(String name) {
        try {
            // Used inside await lambdas: until the call has been made the read throws, the catch
            // turns that into "", contains() is false, and polling goes on.
            return new String(java.nio.file.Files.readAllBytes(new java.io.File(api.data(), "posted/" + name + ".body").toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private static com.pelbelor.xxxx.aphone.entity.JumpOpEntity jump(String json) {
        // Builds a jump op with the app's own Gson, so a test sets only the fields its op reads,
        // for example {"op_type":34,"source_id":2}.
        return zhl.common.utils.JsonHp.getGson().fromJson(json, com.pelbelor.xxxx.aphone.entity.JumpOpEntity.class);
    }

    /**
     * Regions are stacked 60 px apart by id so they never overlap: id 1 spans top 70 to bottom
     * 120, and id 2 spans 130 to 180, both from x 10 to 300.
     */
    private static BookPageDataEntity region(int id, int editSort, int lessonId, String english) {
        BookPageDataEntity e = new BookPageDataEntity();
        e.id = id;
        e.edit_sort = editSort;
        e.lesson_id = lessonId;
        e.english_text = english;
        e.left = 10;
        e.top = 10 + 60 * id;
        e.right = 300;
        e.bottom = 60 + 60 * id;
        return e;
    }

    /**
     * 点读本 of the pupil's English book: the book is fetched (version, resources, pages, catalog)
     * and kept, the page shows with its click regions, and a tap on a region selects its group
     * (regions sharing edit_sort) and reports the region.
     */
    @Test
    public void theClickReadBookFetchesThePupilsBookShowsItsPageAndATapSelectsTheRegionsGroup() throws Exception {
        api.serve("resource.book.getbookversion.json", ok("{\"publish_version\":3}"));
        api.serve("resource.book.getbookdownloadinfo.json", ok("[{\"id\":11,\"type\":1,\"width\":720,\"height\":1000,\"url\":\"x\"}]"));
        // Regions 2 and 3 share edit_sort 2; only region 2 carries chinese_text. After sorting,
        // regions.get(2) is region 3, and the checks below find it holding region 2's texts.
        api.serve("resource.book.getpageinfo.json", ok("[{\"id\":5,\"image\":11,\"natural_code\":1,\"click_data\":["
                + "{\"id\":1,\"page_id\":5,\"edit_sort\":1,\"left\":10,\"top\":10,\"right\":300,\"bottom\":60,\"english_text\":\"Hello!\"},"
                + "{\"id\":2,\"page_id\":5,\"edit_sort\":2,\"left\":10,\"top\":80,\"right\":300,\"bottom\":130,\"english_text\":\"Hi,\",\"chinese_text\":\"嗨，你好。\"},"
                + "{\"id\":3,\"page_id\":5,\"edit_sort\":2,\"left\":10,\"top\":140,\"right\":300,\"bottom\":190,\"english_text\":\"I'm Sam.\"}]}]"));
        // An empty catalog is enough for the page to show.
        api.serve("resource.book.getbookcatalog.json", ok("[]"));
        UserEntity user = new UserEntity();
        user.user_id = 7;
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = 2;
        book.grade_id = 3;
        book.volume = 1;
        book.book_id = 88;
        user.books = Arrays.asList(book);
        // The reader finds the pupil's English book among the logged-in user's books; book_id 88
        // is checked on the started intent.
        OwnApplicationLike.loginUser(user);
        // Registered before the tap so the BookPageClickEvent it posts reaches onEvent.
        EventBus.getDefault().register(this);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // With no book arguments, start reads the book from the logged-in user.
        ReadBookActivity.start(host);
        Intent next = nextStarted(host);
        assertEquals(88, next.getIntExtra("book_id", 0));
        ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class, next).setup().get();
        ViewPager pages = reader.findViewById(R.id.vp_container);
        await(() -> {
            // Idling inside the poll lets the main-thread callbacks of each finished request run
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
            return pages.getAdapter().getCount() == 1;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's first child is the page view itself, which holds the regions and their
        // views.
        BookImageClickView page = (BookImageClickView) pages.getChildAt(0);
        List<BookPageDataEntity> regions = page.getRegions();
        assertEquals(3, regions.size());
        // The two regions of edit_sort 2 share the texts the group has.
        assertEquals("Hi,", regions.get(2).english_text);
        assertEquals("嗨，你好。", regions.get(2).chinese_text);

        // Tapping region 3 reports exactly that region and makes it current. Its whole edit_sort
        // group is then selected: region 2's view becomes selected too, and region 1's stays
        // unselected.
        page.getRegionViewMap().get(regions.get(2)).performClick();
        assertEquals(1, clicks.size());
        assertSame(regions.get(2), clicks.get(0).entity);
        assertSame(regions.get(2), page.getCurrentBoookEntity());
        assertTrue(page.getRegionViewMap().get(regions.get(1)).isSelected());
        assertFalse(page.getRegionViewMap().get(regions.get(0)).isSelected());

        // A tap on another region moves the selection there.
        page.getRegionViewMap().get(regions.get(0)).performClick();
        // The selection follows the tapped region's group, so region 2 loses it.
        assertTrue(page.getRegionViewMap().get(regions.get(0)).isSelected());
        assertFalse(page.getRegionViewMap().get(regions.get(1)).isSelected());
    }

    /** A second book opened after a first one failed to load fetches its own book, though their ids and types add up alike. */
    @Test
    public void theClickReadBookFetchesItsOwnBookAfterAnotherFailedToLoad() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing is served, so every request of this opening fails after it is posted.
        ReadBookActivity.start(host, 3, 1, 2, 10); // nothing served: its loading fails
        Robolectric.buildActivity(ReadBookActivity.class, nextStarted(host)).setup();
        // Waits until the first version request names book_id 10, then idles so the failure is
        // handled before the second book opens.
        await(() -> posted("resource/resource.book.getbookversion.1").contains("\"book_id\":10"));
        shadowOf(Looper.getMainLooper()).idle();

        ReadBookActivity.start(host, 3, 1, 1, 20);
        Robolectric.buildActivity(ReadBookActivity.class, nextStarted(host)).setup();
        // The second opening must post its own version request; its body must name book_id 20, not
        // reuse the first book.
        await(() -> !posted("resource/resource.book.getbookversion.2").isEmpty());
        assertTrue(posted("resource/resource.book.getbookversion.2").contains("\"book_id\":20"));
    }

    /**
     * The study tools list the tools the server gives; the number tool takes a number and shows it
     * in words, cardinal and ordinal, and refuses one outside 0 to 100.
     */
    @Test
    public void theStudyToolsListTheToolsAndTheNumberToolSpellsANumber() throws Exception {
        // Two unlocked catalogs, so the list should hold two rows, with row 1 showing the second
        // catalog's name.
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":22,\"course_catalog_list\":["
                + "{\"catalog_id\":9567,\"catalog_zh_text\":\"数字\",\"lock\":1},"
                + "{\"catalog_id\":9573,\"catalog_zh_text\":\"时间\",\"lock\":1}]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        StudyToolsActivity.start(host);
        StudyToolsActivity tools = Robolectric.buildActivity(StudyToolsActivity.class, nextStarted(host)).setup().get();
        RecyclerView list = tools.findViewById(R.id.recyclerView);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter().getItemCount() == 2;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("时间", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        EditText input = tools.findViewById(R.id.et_search);
        input.setText("42");
        // idleFor moves the looper clock 900 ms so the delayed work posted after the text change
        // runs before the words are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("forty-two", ((TextView) tools.findViewById(R.id.tv_cardinals)).getText().toString());
        // 42 gives the hyphenated forms forty-two and forty-second.
        assertEquals("forty-second", ((TextView) tools.findViewById(R.id.tv_ordinals)).getText().toString());

        input.setText("101");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // 101 is one past the allowed 0 to 100, so the range toast appears.
        assertEquals("请输入0~100的整数", ShadowToast.getTextOfLatestToast());
        // The earlier words stay, so an out-of-range number is refused and nothing is cleared.
        assertEquals("forty-two", ((TextView) tools.findViewById(R.id.tv_cardinals)).getText().toString());
    }

    /** A number too long for an int is refused like any other out of range, not a crash. */
    @Test
    public void theNumberToolRefusesANumberTooLongForAnInt() throws Exception {
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":22,\"course_catalog_list\":["
                + "{\"catalog_id\":9567,\"catalog_zh_text\":\"数字\",\"lock\":1}]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StudyToolsActivity.start(host);
        StudyToolsActivity tools = Robolectric.buildActivity(StudyToolsActivity.class, nextStarted(host)).setup().get();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return tools.findViewById(R.id.et_search) != null;
        });
        ((EditText) tools.findViewById(R.id.et_search)).setText("99999999999");
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), so a plain int parse would throw;
        // the range toast is expected instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("请输入0~100的整数", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The English dictionary's home lists the word categories the server suggests, with their
     * Chinese and English names; a tap opens that category's words.
     */
    @Test
    public void theDictionaryHomeListsTheSuggestedCategoriesAndATapOpensOne() throws Exception {
        // The tag ids t1 and t2 are what a tapped row passes on to the next screen.
        api.serve("resource.dict.en.getensuggesttaglist.json", ok("{\"tags\":["
                + "{\"id\":\"t1\",\"en_tag\":\"Animals\",\"cn_tag\":\"动物\"},"
                + "{\"id\":\"t2\",\"en_tag\":\"Fruit\",\"cn_tag\":\"水果\"}]}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DictionaryHomeActivity.start(host, 1);
        DictionaryHomeActivity home = Robolectric.buildActivity(DictionaryHomeActivity.class, nextStarted(host)).setup().get();
        RecyclerView grid = home.findViewById(R.id.category_recycleView);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return grid.getAdapter().getItemCount() == 2;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("英语词典", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        // Row 1 is the second suggested tag, Fruit, whose id is t2.
        View fruit = grid.getChildAt(1);
        assertEquals("水果", ((TextView) fruit.findViewById(R.id.tv_chinese_name)).getText().toString());
        assertEquals("Fruit", ((TextView) fruit.findViewById(R.id.tv_english_name)).getText().toString());

        fruit.performClick();
        Intent next = nextStarted(home);
        assertEquals(DictionaryWordCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The tag's id travels under CATEGORY_ID_KEY.
        assertEquals("t2", next.getStringExtra("CATEGORY_ID_KEY"));
    }

    /**
     * The page's region rules: regions are ordered by edit_sort and a group takes the texts and
     * audio one of its regions has; the next region skips the rest of the current group; in the
     * exam (recitation) mode only the exam lesson's regions count, numbered by group, and taps do
     * nothing.
     */
    @Test
    public void regionsGroupByEditSortStepByGroupAndTheExamModeNumbersOnlyItsLesson() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookImageClickView page = new BookImageClickView(host);
        // a has edit_sort 2, lesson 4 and no text; b has edit_sort 1, lesson 0 and text; c has
        // edit_sort 2, lesson 0, text and audio 31.
        BookPageDataEntity a = region(1, 2, 4, null);
        BookPageDataEntity b = region(2, 1, 0, "Hello!");
        BookPageDataEntity c = region(3, 2, 0, "Good morning.");
        c.audio_id = 31;
        page.addRegions(Arrays.asList(a, b, c));

        // Sorted by edit_sort: b (1) comes first, then a and c (both 2) in the order they were
        // added.
        assertEquals(Arrays.asList(b, a, c), page.getRegions());
        // Group filling runs both ways inside edit_sort 2: a, which had no text, takes c's
        // english_text and audio_id 31.
        assertEquals("Good morning.", a.english_text);
        assertEquals(31, a.audio_id);
        // c takes a's lesson_id 4 in return.
        assertEquals(4, c.lesson_id);
        // With no current region, the next is the first one, b.
        assertSame(b, page.getNextRegion());
        page.setCurrentBookEntity(b);
        // From b the next is a, the first region of the following group.
        assertSame(a, page.getNextRegion());
        page.setCurrentBookEntity(a);
        // From a the next would be c, which is the rest of a's group and is skipped, so there is
        // none.
        assertNull(page.getNextRegion());

        page.setExamLession(4);
        assertFalse(page.matchesExamLesson(b));
        // c matches lesson 4 only because it took that lesson from a; b stays at lesson 0.
        assertTrue(page.matchesExamLesson(c));
        // The page is added before the switch, so the shared exam state is applied to this page.
        ClickManager.getInstance().addView(page);
        ClickManager.getInstance().switchState(ExamRegionState.getInstance());
        // Regions are numbered by group among the matching ones: a and c form group 1, and b,
        // outside the lesson, gets an empty label.
        assertEquals("1", page.getRegionViewMap().get(a).getText().toString());
        assertEquals("1", page.getRegionViewMap().get(c).getText().toString());
        assertEquals("", page.getRegionViewMap().get(b).getText().toString());
        // The current region is cleared first, so a null after the tap shows the exam state
        // ignored it.
        page.setCurrentBookEntity(null);
        page.getRegionViewMap().get(c).performClick();
        assertNull(page.getCurrentBoookEntity());
    }

    /** The dictionary's sub-category chips show two rows while collapsed and all rows expanded. */
    @Test
    public void theChipFlowShowsTwoRowsCollapsedAndAllExpanded() {
        ExpandFlowLayout flow = new ExpandFlowLayout(RuntimeEnvironment.getApplication());
        // Seven 100×40 chips in 250 px fit two to a row (200 ≤ 250, 300 > 250), giving rows of 2,
        // 2, 2 and 1.
        for (int i = 0; i < 7; i++) {
            View chip = new View(RuntimeEnvironment.getApplication());
            chip.setMinimumWidth(100);
            chip.setMinimumHeight(40);
            flow.addView(chip, new android.view.ViewGroup.MarginLayoutParams(100, 40));
        }
        // Exactly 250 px wide with unbounded height, so the width alone decides wrapping.
        int width = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        flow.measure(width, height);
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        // lineCount counts all four rows even while collapsed.
        assertEquals(4, flow.lineCount);
        // Collapsed, only the first two rows show: 2 + 2 = 4 chips and 2 × 40 = 80 px tall.
        assertEquals(4, flow.shownChildCount);
        assertEquals(80, flow.getMeasuredHeight());

        // isExpand is set directly; requestLayout drops the cached measure so the next measure
        // pass recomputes.
        flow.isExpand = true;
        flow.requestLayout();
        flow.measure(width, height);
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        // Expanded, all four rows show: 7 chips and 4 × 40 = 160 px.
        assertEquals(7, flow.shownChildCount);
        assertEquals(160, flow.getMeasuredHeight());
    }

    /**
     * A dictionary category opened from the home shows the server's categories with the tapped one
     * chosen and lists its words; a tap on another category lists that one's words.
     */
    @Test
    public void theWordCategoryListsTheChosenCategorysWordsAndAnotherOnTap() throws Exception {
        api.serve("resource.dict.en.gettaglist.json", ok("{\"tags\":[{\"id\":\"t1\",\"en_tag\":\"Animals\",\"cn_tag\":\"动物\"},"
                + "{\"id\":\"t2\",\"en_tag\":\"Fruit\",\"cn_tag\":\"水果\"}]}"));
        // The details answer with apple and pear whichever tag is asked, so only the posted bodies
        // tell which tag was requested.
        api.serve("resource.dict.en.gettagdetails.json", ok("{\"tag_details_num\":2,\"tag_details\":[{\"word\":\"apple\"},{\"word\":\"pear\"}]}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DictionaryWordCategoryActivity.start(host, "t2");
        DictionaryWordCategoryActivity screen = Robolectric.buildActivity(DictionaryWordCategoryActivity.class, nextStarted(host)).setup().get();
        RecyclerView words = screen.findViewById(R.id.rv_category_words);
        // Waits for the words; the category list is filled before them.
        await(() -> words.getAdapter().getItemCount() >= 2);
        android.widget.ListView categories = screen.findViewById(R.id.lv_category);
        // Opening on t2 must check row 1, its place in the served tags.
        assertEquals(1, categories.getCheckedItemPosition());
        // The row texts come back each followed by |, Chinese names only.
        assertEquals("动物|水果|", ApiStandIn.texts(categories));
        assertEquals("apple", ((TextView) words.getChildAt(0).findViewById(R.id.tv_english)).getText().toString());
        // The first details request names the chosen tag by its English name.
        assertTrue(posted("edu/resource.dict.en.gettagdetails.1").contains("Fruit"));

        // Picking row 0, Animals, must post a second details request for that tag.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        await(() -> posted("edu/resource.dict.en.gettagdetails.2").contains("Animals"));
    }

    /**
     * ABC time's book list (jump op 34 with a level): the level given is chosen, its scene's books
     * show and a tap opens an unlocked book; a pupil whose ABC membership covers the level finds
     * every book unlocked, one whose membership has run out does not; a late answer for another
     * level changes neither the books shown nor their cache.
     */
    @Test
    public void theAbcBookListShowsTheLevelsBooksAndMembershipUnlocksThem() throws Exception {
        // Two levels, A (id 1) and B (id 2); the level label below joins the name and grade of the
        // one chosen.
        api.serve("abctime.book.getabccats.json", ok("[{\"id\":1,\"cat_name\":\"A\",\"grade\":\"一年级\"},{\"id\":2,\"cat_name\":\"B\",\"grade\":\"二年级\"}]"));
        // One scene holding Big Cat with lock 1 and Sun with lock 0; the lock icon shows on the
        // first, and the second opens on a tap.
        api.serve("abctime.book.getabcscene.json", ok("[{\"scene\":\"Nature\",\"book\":[{\"id\":70,\"book_name\":\"Big Cat\",\"lock\":1},{\"id\":71,\"book_name\":\"Sun\",\"lock\":0}]}]"));
        UserEntity user = new UserEntity();
        ABCTimeBookLevelEntity old = new ABCTimeBookLevelEntity();
        old.cat_id = 2;
        // expire_time is in seconds, so now/1000 − 60 is a membership for level 2 that ran out a
        // minute ago.
        old.expire_time = System.currentTimeMillis() / 1000 - 60;
        user.abcMemberInfo = new ArrayList<>(Arrays.asList(old));
        OwnApplicationLike.loginUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // source_id 2 chooses level B.
        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":34,\"source_id\":2}"), false);
        ABCBookListActivity list = Robolectric.buildActivity(ABCBookListActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = list.findViewById(R.id.vp_book_list);
        await(() -> pages.getAdapter().getCount() == 1 && pages.getChildCount() == 1);
        assertEquals("Level B   二年级", ((TextView) list.findViewById(R.id.tv_book_level)).getText().toString());
        View page = pages.getChildAt(0);
        assertTrue(ApiStandIn.texts(page).contains("Nature|"));
        AbcBookGroupItem cat = page.findViewById(R.id.agi_book1);
        assertTrue(ApiStandIn.texts(cat).contains("Big Cat"));
        // The expired membership leaves Big Cat locked.
        assertEquals(View.VISIBLE, cat.findViewById(R.id.iv_book_bg_lock).getVisibility());
        // Sun, book 2, has lock 0 and opens its info screen.
        page.findViewById(R.id.agi_book2).performClick();
        Intent info = nextStarted(list);
        assertEquals(ABCTimeBookInfoActivity.class.getName(), info.getComponent().getClassName());

        // The expiry is moved an hour ahead, and notifiyViewpager then redraws the pages.
        old.expire_time = System.currentTimeMillis() / 1000 + 3600;
        list.notifiyViewpager();
        shadowOf(Looper.getMainLooper()).idle();
        View unlocked = pages.getChildAt(0).findViewById(R.id.agi_book1);
        // A membership that covers level B now unlocks Big Cat.
        assertEquals(View.GONE, unlocked.findViewById(R.id.iv_book_bg_lock).getVisibility());

        // A late answer for level A leaves level B's books and their cache alone.
        zhl.common.request.Request2 late = zhl.common.request.RequestFactory.create(409, 1);
        late.getResult().parse(ok("[{\"scene\":\"Ocean\",\"book\":[]}]"));
        list.onSuccess(late, late.getResult());
        // abc_book_list2 is the cache key for level B's books, and the Ocean scene from the late
        // answer must not reach it.
        assertFalse(zhl.common.utils.PreferenceUtil.getString(list, "abc_book_list2").contains("Ocean"));
    }

    /**
     * A training list (jump op 12, grammar): each served course shows six catalog tiles, "more"
     * when it has more, which opens all its catalogs; a tile opens the catalog's study guide.
     */
    @Test
    public void theTrainingListShowsSixCatalogsAndMoreOpensAllOfThem() throws Exception {
        StringBuilder catalogs = new StringBuilder();
        // Seven catalogs, Unit 1 to Unit 7, one more than the six tiles a course shows; the first
        // element is {"catalog_id":1,"catalog_en_text":"Unit 1",…,"lock":1}.
        for (int i = 1; i <= 7; i++) {
            catalogs.append(i > 1 ? "," : "").append("{\"catalog_id\":").append(i).append(",\"catalog_en_text\":\"Unit ").append(i)
                    .append("\",\"catalog_zh_text\":\"第").append(i).append("课\",\"lock\":1}");
        }
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":3,\"title\":\"时态\",\"course_catalog_list\":[" + catalogs + "]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // book_type 5 decides the list's title, checked below.
        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":12,\"book_type\":5}"), false);
        PracticeListActivity list = Robolectric.buildActivity(PracticeListActivity.class, nextStarted(host)).setup().get();
        android.widget.ListView courses = list.findViewById(R.id.lv_practice);
        await(() -> courses.getChildCount() == 1);
        assertEquals("语法训练", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        View course = courses.getChildAt(0);
        String shown = ApiStandIn.texts(course);
        // Unit 6 shown and Unit 7 absent pin the cut-off at six tiles.
        assertTrue(shown, shown.contains("时态|") && shown.contains("Unit 6|") && shown.contains("第6课|") && !shown.contains("Unit 7"));
        // The second tile opens the study guide for its catalog.
        course.findViewById(R.id.rl_item2).performClick();
        Intent guide = nextStarted(list);
        assertEquals(StudyGuideActivity.class.getName(), guide.getComponent().getClassName());

        View more = course.findViewById(R.id.tv_practice_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent all = nextStarted(list);
        // The intent that more started is replayed into the full catalog screen.
        CourseCatalogListActivity catalogList = Robolectric.buildActivity(CourseCatalogListActivity.class, all).setup().get();
        android.widget.GridView grid = catalogList.findViewById(R.id.gv_items);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("时态", ((TextView) catalogList.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(7, grid.getAdapter().getCount());
        // getView(6) builds the seventh cell directly, so the last catalog is checked without
        // laying out the grid.
        assertTrue(ApiStandIn.texts(grid.getAdapter().getView(6, null, grid)).contains("Unit 7|"));
    }

    /**
     * Reciting words (jump op 2): the units of the pupil's book show with their progress; a unit
     * opens its words (an error answer shows retry), learned ones counted (1 of 3), and "study"
     * starts the unit's unstudied words; back on the units, a reload without units clears them.
     */
    @Test
    public void reciteWordsListsTheUnitsAndAUnitCountsItsLearnedWordsAndStartsStudy() throws Exception {
        // Unit 1 has learned 7 of 20 words, shown as 7/20; Unit 2 has none learned.
        api.serve("resource/book/getwordlearningcataloglist.json", ok("{\"book_id\":88,\"catalogs\":["
                + "{\"catalog_id\":31,\"catalog_en_text\":\"Unit 1\",\"word_learning_count\":7,\"word_total_count\":20},"
                + "{\"catalog_id\":32,\"catalog_en_text\":\"Unit 2\",\"word_learning_count\":0,\"word_total_count\":9}]}"));
        UserEntity user = new UserEntity();
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = 2;
        book.book_id = 88;
        user.books = Arrays.asList(book);
        OwnApplicationLike.loginUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":2}"), false);
        // The controller is kept so pause and resume can be driven later to trigger a reload.
        org.robolectric.android.controller.ActivityController<ReciteWordsActivity> reciting = Robolectric.buildActivity(ReciteWordsActivity.class, nextStarted(host)).setup();
        ReciteWordsActivity recite = reciting.get();
        RecyclerView units = recite.findViewById(R.id.rv_unit);
        await(() -> units.getAdapter().getItemCount() == 2 && units.getChildCount() == 2);
        assertTrue(ApiStandIn.texts(units.getChildAt(0)).contains("Unit 1|"));
        assertTrue(ApiStandIn.texts(units.getChildAt(0)).contains("7/20|"));
        units.getChildAt(0).performClick();
        // Nothing is served for the unit's word list yet, so the unit's first load fails and shows
        // retry.
        ReciteUnitActivity unit = Robolectric.buildActivity(ReciteUnitActivity.class, nextStarted(recite)).setup().get();
        await(() -> unit.findViewById(R.id.tv_retry).isShown());
        // One of three words has learning_status 1, giving progress 1/3 once retry reloads.
        api.serve("wordlearning.word.getcatalogwordlist.json", ok("[{\"id\":1,\"english_text\":\"cat\",\"learning_status\":1},"
                + "{\"id\":2,\"english_text\":\"dog\",\"learning_status\":0},{\"id\":3,\"english_text\":\"pig\",\"learning_status\":0}]"));
        unit.findViewById(R.id.tv_retry).performClick();
        await(() -> ((TextView) unit.findViewById(R.id.tv_progress)).getText().toString().equals("1/3"));
        assertEquals("Unit 1", ((TextView) unit.findViewById(R.id.tv_title)).getText().toString());

        View study = unit.findViewById(R.id.tv_study);
        assertEquals(View.VISIBLE, study.getVisibility());
        study.performClick();
        Intent next = nextStarted(unit);
        assertEquals(StudyWordActivity.class.getName(), next.getComponent().getClassName());
        // The study screen gets catalog 31 and study mode 1.
        assertEquals(31, next.getIntExtra("KEY_CATALOG_ID", 0));
        assertEquals(1, next.getIntExtra("KEY_STUDY_MODE", 0));

        // Back on the units, the book now has none: the units shown before go.
        api.serve("resource/book/getwordlearningcataloglist.json", ok("{\"book_id\":88,\"catalogs\":[]}"));
        // pause().resume() runs onResume again, which reloads the units from the now empty catalog
        // list.
        reciting.pause().resume();
        await(() -> units.getChildCount() == 0);
    }

    /**
     * The AI homework home: history and the picture example open with the subject the home was
     * given; the maths home hides picking from the album.
     */
    @Test
    public void theAiHomeOpensHistoryAndExampleForItsSubjectAndMathsCannotPick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // English with the book function, for which the pick button is visible.
        AiHomeActivity.start(host, new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_BOOK.getAiFunId()));
        AiHomeActivity home = Robolectric.buildActivity(AiHomeActivity.class, nextStarted(host)).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_pick).getVisibility());
        home.findViewById(R.id.text_history).performClick();
        Intent history = nextStarted(home);
        assertEquals(AIHistoryActivity.class.getName(), history.getComponent().getClassName());
        home.findViewById(R.id.text_example).performClick();
        Intent example = nextStarted(home);
        assertEquals(AiTakePictureExampleActivity.class.getName(), example.getComponent().getClassName());
        // The example screen gets its parameters as a Serializable in the bundle under "bundle";
        // the subject must be passed through unchanged.
        AiParaEntity given = (AiParaEntity) example.getBundleExtra("bundle").getSerializable(AiTakePictureExampleActivity.AI_PARA_KEY_TAKE_PICTURE_EXAMPLE);
        assertEquals(SubjectEnum.ENGLISH.getSubjectId(), given.subjectId);

        AiHomeActivity.start(host, new AiParaEntity(SubjectEnum.MATH.getSubjectId(), AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId()));
        AiHomeActivity maths = Robolectric.buildActivity(AiHomeActivity.class, nextStarted(host)).setup().get();
        // For maths the pick button is INVISIBLE, so it keeps its space rather than being GONE.
        assertEquals(View.INVISIBLE, maths.findViewById(R.id.text_pick).getVisibility());
    }

    /** The AI video example plays the video the server names and closes on a tap on the video. */
    @Test
    public void theAiVideoExamplePlaysTheServedVideoAndATapClosesIt() throws Exception {
        api.serve("zxf.aicorrect.getaivideoresource.json", ok("{\"video_url\":\"http://v/ai.mp4\"}"));
        // Built without an intent; the screen fetches the video resource itself.
        AiVideoExampleActivity example = Robolectric.buildActivity(AiVideoExampleActivity.class).setup().get();
        android.widget.VideoView video = example.findViewById(R.id.videoView);
        await(() -> example.findViewById(R.id.fl_videoview).getVisibility() == View.VISIBLE);
        // The VideoView's shadow records the URI it was given.
        assertEquals("http://v/ai.mp4", shadowOf(video).getVideoURIString());
        example.findViewById(R.id.fl_videoview).performClick();
        // A tap on the frame finishes the activity.
        assertTrue(example.isFinishing());
    }

    /**
     * The outward lesson's words: the lesson's second group opens its words, placed after the
     * first group's (dot 3 of 3 lit), and the page shows the served word.
     */
    @Test
    public void theOutwardLessonOpensAGroupsWordsAfterTheEarlierGroups() throws Exception {
        api.serve("course.extend.getwordlist.json", ok("[{\"id\":3,\"english_text\":\"sun\",\"chinese_text\":\"太阳\",\"image_url\":\"http://i/sun.png\"}]"));
        com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity first = new com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity();
        // The first group has word ids 1 and 2; the second has word id 3.
        first.word_id = new int[]{1, 2};
        com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity second = new com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity();
        second.word_id = new int[]{3};
        com.pelbelor.xxxx.aphone.util.OutwardLessonController lesson = com.pelbelor.xxxx.aphone.util.OutwardLessonController.getInstance();
        lesson.init(new com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodEntity(), Arrays.asList(first, second), 0);
        // MyMessageActivity serves only as a BaseActivity host; it is started from the
        // application, and its intent is taken from the next started activity.
        com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity.start(RuntimeEnvironment.getApplication(), "作业");
        zhl.common.base.BaseActivity host = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // Index 1 is the second group; its word comes after the first group's two, giving three
        // dots with the third lit.
        lesson.startGroup(host, 1);
        Intent next = nextStarted(host);
        OutwardWordsActivity words = Robolectric.buildActivity(OutwardWordsActivity.class, next).setup().get();
        ViewPager pages = words.findViewById(R.id.vp_pager);
        await(() -> pages.getAdapter().getCount() == 1 && pages.getChildCount() == 1);
        assertEquals("sun", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_word_eng)).getText().toString());
        // The word-list request must name id 3, the second group's word.
        assertTrue(posted("homework/course.extend.getwordlist.1").contains("3"));
        android.widget.LinearLayout dots = words.findViewById(R.id.ll_bottom_orange_points);
        assertEquals(3, dots.getChildCount());
        // The third dot's background was created from recite_word_orange_point_p, the lit dot's
        // drawable.
        assertEquals(shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId(), R.drawable.recite_word_orange_point_p);
    }

    /**
     * The outward score's retry on a period whose groups are all empty submits the period again
     * at once, and the server's answer passes it.
     */
    @Test
    public void aRetryOfAPeriodWithOnlyEmptyGroupsPassesItAgain() throws Exception {
        // The only response served; the retry must reach the submit call with no word screen in
        // between, because the single group has no word ids.
        api.serve("course.extend.submitperiodresult.json", ok("2"));
        com.pelbelor.xxxx.aphone.util.OutwardLessonController.getInstance().init(new com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodEntity(),
                Arrays.asList(new com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity()), 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.pelbelor.xxxx.aphone.english.activity.outward.OutwardScoreActivity.class);
        // A star count of 3 goes to the score screen as its intent extra.
        Activity score = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.english.activity.outward.OutwardScoreActivity.class, intent.putExtra("star", 3)).setup().get();
        score.findViewById(R.id.btn_retry).performClick();
        await(() -> "恭喜您,本关已通过！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Dubbing's home (jump op 8): the guess-like page lists the suggested dubs with their
     * difficulty and count, the excellent page lists the best works; a like on a work adds one and
     * posts it, a second tap takes it back.
     */
    @Test
    public void theDubHomeListsGuessLikeAndExcellentWorksAndALikeCountsOne() throws Exception {
        // One guess-like dub with finish_count 3 and degree 2, shown with its count and difficulty
        // text.
        api.serve("course.study.getdubguesslikelist.json", ok("[{\"catalog_id\":5,\"catalog_zh_text\":\"小猪佩奇\",\"finish_count\":3,\"degree\":2}]"));
        // One excellent work with dub_id 61 and 12 praises.
        api.serve("course.study.getdubbiggodlist.json", ok("[{\"catalog_id\":6,\"dub_id\":61,\"material_id\":62,\"user_name\":\"Amy\",\"material_title\":\"Frozen\",\"praise_count\":12}]"));
        api.serve("course.dub.adddubpraise.json", ok("{}"));
        UserEntity user = new UserEntity();
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = 2;
        book.grade_id = 3;
        user.books = Arrays.asList(book);
        OwnApplicationLike.loginUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":8}"), false);
        DubHomeActivity dub = Robolectric.buildActivity(DubHomeActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = dub.findViewById(R.id.view_pager);
        // rows returns null until a page's fragment has a view, so the poll checks for null before
        // counting rows.
        await(() -> rows(pages, 0) != null && rows(pages, 0).getChildCount() > 0 && rows(pages, 1) != null && rows(pages, 1).getChildCount() > 0);
        String guess = ApiStandIn.texts(rows(pages, 0).getChildAt(0));
        assertTrue(guess, guess.contains("小猪佩奇|") && guess.contains("3人已参加|") && guess.contains("一般|"));
        View work = rows(pages, 1).getChildAt(0);
        assertTrue(ApiStandIn.texts(work).contains("Amy|"));
        assertTrue(ApiStandIn.texts(work).contains("Frozen|"));

        work.findViewById(R.id.iv_favour).performClick();
        // The count rises from 12 to 13 on screen before the post is checked.
        assertEquals("13", ((TextView) work.findViewById(R.id.tv_favour_num)).getText().toString());
        // The praise post carries the work's dub_id 61.
        await(() -> posted("edu/course.dub.adddubpraise.1").contains("61"));
        work.findViewById(R.id.iv_favour).performClick();
        // A second tap takes the praise back, to 12.
        assertEquals("12", ((TextView) work.findViewById(R.id.tv_favour_num)).getText().toString());
    }

    /** The list of the pager's page I (its fragment's rv_dub), or null before it is made. */
    private static RecyclerView rows(ViewPager pages, int i) {
        // Reads the fragment the adapter gives for position i; its view is null until that
        // fragment has been created, and the caller's await allows for that.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView();
        return page == null ? null : page.findViewById(R.id.rv_dub);
    }

    /**
     * The word book lists the pupil's collected words; "review important" reviews the important
     * ones: the chosen option is marked right when the answer names its place, else wrong; a
     * review recreated on rotation keeps its words.
     */
    @Test
    public void theWordBookReviewsItsImportantWordsAndMarksTheChosenOption() throws Exception {
        // options and answers are JSON strings inside JSON, hence the double escaping; the answer
        // ["0"] names option 0 as correct.
        String question = "{\"options\":\"[{\\\"option\\\":\\\"猫\\\"},{\\\"option\\\":\\\"狗\\\"}]\",\"answers\":\"[{\\\"answer\\\":[\\\"0\\\"]}]\"}";
        // Three words, two marked important with a question each; sun is neither, so the review
        // covers two.
        api.serve("wordlearning.glossary.getglossarywords.json", ok("[{\"id\":1,\"english_text\":\"cat\",\"if_importance\":1,\"questions\":[" + question + "]},"
                + "{\"id\":2,\"english_text\":\"sun\"},{\"id\":3,\"english_text\":\"dog\",\"if_importance\":1,\"questions\":[" + question + "]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        WordsBookActivity.start(host);
        WordsBookActivity book = Robolectric.buildActivity(WordsBookActivity.class, nextStarted(host)).setup().get();
        RecyclerView words = book.findViewById(R.id.rv_words);
        await(() -> words.getAdapter().getItemCount() == 3 && words.getChildCount() == 3);
        assertTrue(ApiStandIn.texts(words).contains("sun|"));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_review_important).getVisibility());
        book.findViewById(R.id.tv_review_important).performClick();
        org.robolectric.android.controller.ActivityController<ReviewWordActivity> reviewing = Robolectric.buildActivity(ReviewWordActivity.class, nextStarted(book)).setup();
        ReviewWordActivity review = reviewing.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Two important words, with the title counting from 1 of 2.
        assertEquals("单词巩固1/2", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());

        ViewPager pages = review.findViewById(R.id.vp_review_word);
        RecyclerView first = pages.getChildAt(0).findViewById(R.id.rv_word_choose);
        // The replaceAll drops leading | left by views with no text in front of the option.
        assertEquals("猫|", ApiStandIn.texts(first.getChildAt(0)).replaceAll("^\\|+", ""));
        first.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Option 0 is the answer, so tapping it shows the right mark.
        assertEquals(View.VISIBLE, first.getChildAt(0).findViewById(R.id.iv_right).getVisibility());
        RecyclerView second = pages.getChildAt(1).findViewById(R.id.rv_word_choose);
        second.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the second word, option 1 is wrong: the wrong mark shows and the right mark is
        // INVISIBLE.
        assertEquals(View.VISIBLE, second.getChildAt(1).findViewById(R.id.iv_wrong).getVisibility());
        assertEquals(View.INVISIBLE, second.getChildAt(1).findViewById(R.id.iv_right).getVisibility());

        reviewing.recreate(); // rotated: the recreated screen still has both words
        // The recreated screen still counts 1 of 2, so the review list survived recreation.
        assertEquals("单词巩固1/2", ((TextView) reviewing.get().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The word's info that a review opens on "can't decide" still shows the word after a rotation. */
    @Test
    public void aReviewsWordInfoRecreatedOnRotationStillShowsItsWord() throws Exception {
        String question = "{\"options\":\"[{\\\"option\\\":\\\"猫\\\"},{\\\"option\\\":\\\"狗\\\"}]\",\"answers\":\"[{\\\"answer\\\":[\\\"0\\\"]}]\"}";
        // The review list is handed over through a static setter, not the intent.
        ReviewWordActivity.setReviewList(new ArrayList<>(Arrays.asList(zhl.common.utils.JsonHp.getGson().fromJson(
                "{\"id\":1,\"english_text\":\"cat\",\"questions\":[" + question + "]}", com.pelbelor.xxxx.aphone.entity.ReciteWordEntity.class))));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewWordActivity.start(host, 0, 0, true);
        org.robolectric.android.controller.ActivityController<ReviewWordActivity> reviewing = Robolectric.buildActivity(ReviewWordActivity.class, nextStarted(host)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = reviewing.get().findViewById(R.id.vp_review_word);
        pages.getChildAt(0).findViewById(R.id.tv_indetermination).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_indetermination opens a dialog about the word; the latest dialog is read for its
        // name.
        assertEquals("cat", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_words_name)).getText().toString());

        reviewing.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the latest dialog still names cat.
        assertEquals("cat", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_words_name)).getText().toString());
    }

    /** The word book's pull-down ends its refresh. */
    @Test
    public void theWordBookEndsAPullDownsRefresh() throws Exception {
        api.serve("wordlearning.glossary.getglossarywords.json", ok("[{\"id\":1,\"english_text\":\"cat\"}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WordsBookActivity.start(host);
        WordsBookActivity book = Robolectric.buildActivity(WordsBookActivity.class, nextStarted(host)).setup().get();
        RecyclerView words = book.findViewById(R.id.rv_words);
        await(() -> words.getAdapter().getItemCount() == 1);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = book.findViewById(R.id.srl_words);
        // autoRefresh starts a pull-down as if the user pulled.
        pull.autoRefresh();
        // Three seconds of looper time let the animation and the reload finish; the state must
        // then be back to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, pull.getState());
    }

    /** The word book's pull-up asks for the next page and adds its words. */
    @Test
    public void theWordBooksPullUpLoadsTheNextPage() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) { // a full page: more may follow
            page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"english_text\":\"w").append(i).append("\"}");
        }
        // The same 20 words answer every request, so a second page brings the total to 40.
        api.serve("wordlearning.glossary.getglossarywords.json", ok("[" + page + "]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WordsBookActivity.start(host);
        WordsBookActivity book = Robolectric.buildActivity(WordsBookActivity.class, nextStarted(host)).setup().get();
        RecyclerView words = book.findViewById(R.id.rv_words);
        await(() -> words.getAdapter().getItemCount() == 20);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = book.findViewById(R.id.srl_words);
        pull.setRefreshFooter(new com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper(new View(book))); // a footer to pull up, as the app's theme gives
        // autoLoadMore starts a pull-up; it needs the footer set just above.
        pull.autoLoadMore();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the pull-up's animation
            return words.getAdapter().getItemCount() == 40;
        });
        // The second request asks for page_no 1, the page after the one first loaded.
        assertTrue(posted("edu/wordlearning.glossary.getglossarywords.2").contains("\"page_no\":1"));
    }

    /** A word's introduction recreated on rotation has lost its words: it says so and closes. */
    @Test
    public void aWordIntroductionRecreatedWithoutItsWordsSaysSoAndCloses() throws Exception {
        com.pelbelor.xxxx.aphone.entity.ReciteWordEntity word = new com.pelbelor.xxxx.aphone.entity.ReciteWordEntity();
        word.id = 1;
        word.english_text = "cat";
        // The words go in through a static setter, not the intent.
        WordIntroduceActivity.setWordEntityList(Arrays.asList(word));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WordIntroduceActivity.start(host, 0, 0, WordIntroduceActivity.BUSINESS_TYPE_PRACTICE);
        org.robolectric.android.controller.ActivityController<WordIntroduceActivity> introducing =
                Robolectric.buildActivity(WordIntroduceActivity.class, nextStarted(host)).setup();
        // On first creation, the introduction shows the word.
        assertTrue(ApiStandIn.texts(introducing.get().getWindow().getDecorView()).contains("cat|"));

        // After recreate the screen finds no words, so it finishes and toasts.
        introducing.recreate();
        assertTrue(introducing.get().isFinishing());
        assertEquals("数据加载失败，请重新进入该页面", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The time tool, opened on its catalog: a time set on the picker shows in digits and in words
     * (8:45 as "a quarter to nine"), and copy puts the words on the clipboard; the calendar tool
     * turns to the next month.
     */
    @Test
    public void theTimeToolSaysTheSetTimeInWordsAndTheCalendarTurnsItsMonth() throws Exception {
        // Time catalog 9573 and calendar catalog 9574; start(host, 9573) opens on the time tool.
        api.serve("course.study.getcoursebytype.json", ok("[{\"course_id\":22,\"course_catalog_list\":["
                + "{\"catalog_id\":9573,\"catalog_zh_text\":\"时间\",\"lock\":1},{\"catalog_id\":9574,\"catalog_zh_text\":\"日历\",\"lock\":1}]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        StudyToolsActivity.start(host, 9573);
        StudyToolsActivity tools = Robolectric.buildActivity(StudyToolsActivity.class, nextStarted(host)).setup().get();
        await(() -> tools.findViewById(R.id.timePicker) != null && tools.findViewById(R.id.timePicker).isShown());
        // The view with id timePicker wraps the real TimePicker as its first child.
        android.widget.TimePicker picker = (android.widget.TimePicker) ((android.view.ViewGroup) tools.findViewById(R.id.timePicker)).getChildAt(0);
        picker.setHour(8);
        picker.setMinute(45);
        // The hour shows with a leading zero: 8:45 becomes 08:45.
        assertEquals("08:45", ((TextView) tools.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("eight forty-five", ((TextView) tools.findViewById(R.id.tv_caseOne)).getText().toString());
        // The second form reads 45 minutes as 15 before nine, followed by other wordings.
        assertTrue(((TextView) tools.findViewById(R.id.tv_caseTwo)).getText().toString().startsWith("a quarter to nine\nor\n"));
        tools.findViewById(R.id.tv_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) tools.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts the first wording on the clipboard.
        assertEquals("eight forty-five", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView list = tools.findViewById(R.id.recyclerView);
        // Row 1 is the calendar catalog.
        list.getChildAt(1).performClick();
        await(() -> tools.findViewById(R.id.iv_right) != null && tools.findViewById(R.id.iv_right).isShown());
        // The expected month is computed the same way: day 1 of this month plus one month.
        // Calendar.MONTH counts from 0, so 1 is added for getMonthName; for example, January is
        // MONTH 0 and is passed as 1.
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.set(java.util.Calendar.DAY_OF_MONTH, 1);
        next.add(java.util.Calendar.MONTH, 1);
        tools.findViewById(R.id.iv_right).performClick();
        assertEquals(com.pelbelor.xxxx.aphone.util.CommonUtil.getMonthName(next.get(java.util.Calendar.MONTH) + 1, false) + "月 " + next.get(java.util.Calendar.YEAR),
                ((TextView) tools.findViewById(R.id.tv_yearMonth)).getText().toString());
    }

    /**
     * A paper's explanations (jump op 80): the paper's name, grade and counts show, each module
     * lists its questions by number and a number opens that question's explanation video; a paper
     * without explanations shows the empty page.
     */
    @Test
    public void thePaperExplanationsListTheModulesQuestionsAndANumberOpensItsVideo() throws Exception {
        String op = "learningres.learningresinfo.getlearningresmodulequesinfobyresid.json";
        // One paper with two modules; the second module has no questions.
        api.serve(op, ok("[{\"name\":\"期末卷\",\"grade_name\":\"三年级\",\"term_name\":\"上\",\"video_count\":4,\"play_count\":9,\"subject\":2,"
                + "\"res_module\":[{\"module_name\":\"一、听力\",\"res_module_ques\":[{\"ques_order\":1,\"ques_guid\":\"g1\"},{\"ques_order\":2,\"ques_guid\":\"g2\"}]},"
                + "{\"module_name\":\"二、空\",\"res_module_ques\":[]}]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":80,\"source_id\":55,\"subject_id\":2}"), false);
        AssignmentExplainListActivity paper = Robolectric.buildActivity(AssignmentExplainListActivity.class, nextStarted(host)).setup().get();
        RecyclerView modules = paper.findViewById(R.id.rc_list);
        await(() -> modules.getAdapter().getItemCount() == 1 && modules.getChildCount() == 1);
        assertEquals("期末卷", ((TextView) paper.findViewById(R.id.tv_title)).getText().toString());
        // Grade name and term name are joined with nothing between them.
        assertEquals("三年级上", ((TextView) paper.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("4个讲解视频", ((TextView) paper.findViewById(R.id.tv_video_count)).getText().toString());
        // The request must carry the paper's source_id 55.
        assertTrue(posted("qk/" + op.replace(".json", ".1")).contains("55"));
        android.view.ViewGroup numbers = modules.getChildAt(0).findViewById(R.id.flex_box_layout);
        assertEquals("一、听力", ((TextView) modules.getChildAt(0).findViewById(R.id.tv_page_num)).getText().toString());
        // Number buttons follow ques_order, so button 1 shows 2.
        assertEquals("2", ((TextView) numbers.getChildAt(1).findViewById(R.id.tv_order)).getText().toString());
        numbers.getChildAt(1).performClick();
        Intent video = nextStarted(paper);
        assertEquals(AssignmentExplainVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video screen gets the question's ques_guid g2 under KEY_FOURTH.
        assertEquals("g2", video.getStringExtra("KEY_FOURTH"));

        // An empty list for a second paper must give the empty page.
        api.serve(op, ok("[]"));
        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":80,\"source_id\":56,\"subject_id\":2}"), false);
        AssignmentExplainListActivity empty = Robolectric.buildActivity(AssignmentExplainListActivity.class, nextStarted(host)).setup().get();
        await(() -> empty.findViewById(R.id.ll_data_empty).isShown());
        // With no data, the bar layout is hidden.
        assertEquals(View.GONE, empty.findViewById(R.id.bar_layout).getVisibility());
    }

    /**
     * The idiom category opened from the Chinese dictionary: the tapped category is chosen, its
     * sub-categories show after "全部" and its idioms are listed; a sub-category asks for its own.
     */
    @Test
    public void theIdiomCategoryListsItsIdiomsAndASubCategoryAsksForItsOwn() throws Exception {
        // Category c2 has two sub-tags; the idiom list answers with one idiom whichever tag is
        // asked.
        api.serve("resource.dict.cn.getcnsuggestidiomtaglist.json", ok("{\"tags\":[{\"id\":\"c1\",\"tag\":\"数字\"},"
                + "{\"id\":\"c2\",\"tag\":\"动物\",\"sub_tags\":[{\"sub_tag\":\"马\"},{\"sub_tag\":\"龙\"}]}]}"));
        api.serve("resource.dict.cn.getcnidiomlistbytag.json", ok("{\"tag_details_num\":1,\"tag_details\":[{\"idiom\":\"马到成功\"}]}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        DictionaryIdiomCategoryActivity.start(host, "c2");
        DictionaryIdiomCategoryActivity screen = Robolectric.buildActivity(DictionaryIdiomCategoryActivity.class, nextStarted(host)).setup().get();
        RecyclerView idioms = screen.findViewById(R.id.rv_category_words);
        await(() -> idioms.getAdapter().getItemCount() >= 1 && idioms.getChildCount() >= 1);
        // c2 is the second category served, so row 1 is checked.
        assertEquals(1, ((android.widget.ListView) screen.findViewById(R.id.lv_category)).getCheckedItemPosition());
        // The chips are 全部 followed by c2's sub-tags in their served order.
        assertEquals("全部|马|龙|", ApiStandIn.texts(screen.findViewById(R.id.fl)));
        // The idiom's row shows one view per character, so a | follows each.
        assertTrue(ApiStandIn.texts(idioms.getChildAt(0)).startsWith("马|到|成|功|"));
        String first = posted("edu/resource.dict.cn.getcnidiomlistbytag.1");
        // The first request names the category's tag and 全部.
        assertTrue(first, first.contains("动物") && first.contains("全部"));

        ((android.view.ViewGroup) screen.findViewById(R.id.fl)).getChildAt(2).performClick();
        // Child 2 of the chip row is 龙, after 全部 at 0 and 马 at 1; its request is the second one
        // posted.
        await(() -> posted("edu/resource.dict.cn.getcnidiomlistbytag.2").contains("龙"));
    }

    /**
     * The after-class courses: each served series shows its name and catalogs; a catalog opens its
     * study guide and "more" the series' training list under the series' name.
     */
    @Test
    public void theAfterClassCoursesShowEachSeriesAndMoreOpensItsList() throws Exception {
        // One series holding one course with one catalog.
        api.serve("course.study.getserieslesson.json", ok("[{\"series_id\":1,\"series_name\":\"自然拼读\",\"course_info\":[{\"course_catalog_list\":["
                + "{\"catalog_id\":5,\"catalog_en_text\":\"Letters\",\"catalog_zh_text\":\"字母\",\"lock\":1}]}]}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        HomeExtraCourseOrchardActivity.start(host);
        HomeExtraCourseOrchardActivity courses = Robolectric.buildActivity(HomeExtraCourseOrchardActivity.class, nextStarted(host)).setup().get();
        android.widget.ListView series = courses.findViewById(R.id.list_view);
        await(() -> series.getChildCount() == 1);
        assertEquals("课外辅导", ((TextView) courses.findViewById(R.id.tv_title)).getText().toString());
        String shown = ApiStandIn.texts(series.getChildAt(0));
        assertTrue(shown, shown.contains("自然拼读|") && shown.contains("Letters|") && shown.contains("字母|"));
        // The catalog tile opens the study guide.
        series.getChildAt(0).findViewById(R.id.rl_item1).performClick();
        assertEquals(StudyGuideActivity.class.getName(), nextStarted(courses).getComponent().getClassName());
        series.getChildAt(0).findViewById(R.id.tv_more).performClick();
        PracticeListActivity list = Robolectric.buildActivity(PracticeListActivity.class, nextStarted(courses)).setup().get();
        // more opens the training list titled with the series' name.
        assertEquals("自然拼读", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * The lecture hall (jump op 82, free): the served course's pages show one a page.
     */
    @Test
    public void theLectureHallShowsTheServedCoursePages() throws Exception {
        // Two image pages at 0 s and 5 s; the audio URL points at the rule's own base URL.
        api.serve("wehitx.courseres.getcourseinfo.json", ok("{\"id\":7,\"course_name\":\"音标\",\"audio_url\":\"" + api.baseUrl() + "/a7.mp3\","
                + "\"course_ware_info\":[{\"resource_type\":0,\"image_url\":\"http://i/1.png\",\"time\":0},{\"resource_type\":0,\"image_url\":\"http://i/2.png\",\"time\":5}]}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        com.pelbelor.xxxx.aphone.util.JumpHelper.jumpByOpType(host, jump("{\"op_type\":82,\"remark\":\"1\",\"source_id\":7}"), false);
        EnglishLectureHallActivity hall = Robolectric.buildActivity(EnglishLectureHallActivity.class, nextStarted(host)).setup().get();
        ViewPager pages = hall.findViewById(R.id.vp_pager);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // postedAnywhere finds the request by name alone, whatever server folder it was posted
        // under.
        assertTrue(postedAnywhere("wehitx.courseres.getcourseinfo.1").contains("7"));
        await(() -> pages.getChildCount() > 0);
        // Each page's image view carries its entry as a tag, read back to check the first page's
        // URL.
        Object page = pages.getChildAt(0).findViewById(R.id.hall_img).getTag();
        assertEquals("http://i/1.png", ((com.pelbelor.xxxx.aphone.english.entity.course.JsonEntity) page).image_url);
    }

    /**
     * The English book chooser (from "me"): the served editions show with the pupil's edition,
     * workbook and grade chosen (grades that can't be had left out); another grade, confirmed,
     * is posted and becomes the pupil's English book.
     */
    @Test
    public void theBookChooserShowsThePupilsBookAndSavesAnotherGrade() throws Exception {
        // Grade 3 volume 2 has status 0 and is left out, leaving grade 3 volume 1 and grade 4
        // volume 1 as the two grid cells.
        api.serve("resource.book.getbookgradevolumeconfigv4.json", ok("[{\"book_type\":1,\"edition_id\":9,\"book_type_name\":\"人教版\",\"edition_name\":\"人教PEP\","
                + "\"exercise_list\":[{\"exercise_type\":3,\"exercise_type_name\":\"同步练\"}],"
                + "\"grade_list\":[{\"grade_id\":3,\"volume\":1,\"status\":1},{\"grade_id\":3,\"volume\":2,\"status\":0},{\"grade_id\":4,\"volume\":1,\"status\":1}]}]"));
        api.serve("information.userinfo.setusebookv3.json", ok("{}"));
        UserEntity user = new UserEntity();
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = SubjectEnum.ENGLISH.getSubjectId();
        book.book_type = 1;
        book.exercise_type = 3;
        book.grade_id = 3;
        book.volume = 1;
        user.books = Arrays.asList(book);
        // The pupil's English book sets the chosen edition, workbook and grade.
        OwnApplicationLike.loginUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        host.startActivity(new Intent(host, ChooseEnglishBookActivity.class));
        ChooseEnglishBookActivity chooser = Robolectric.buildActivity(ChooseEnglishBookActivity.class, nextStarted(host)).setup().get();
        android.widget.GridView grades = chooser.findViewById(R.id.gv_grade);
        await(() -> grades.getAdapter().getCount() == 2 && grades.getChildCount() == 2);
        assertTrue(ApiStandIn.texts(chooser.findViewById(R.id.fl_book_type)).contains("人教版|"));
        assertTrue(chooser.findViewById(R.id.fl_exercise).isShown());
        // The pupil's exercise_type 3 selects the one workbook chip.
        assertTrue(((android.view.ViewGroup) chooser.findViewById(R.id.fl_exercise)).getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.btn_confirm).getVisibility());

        // Cell 1 is grade 4 volume 1.
        grades.getChildAt(1).findViewById(R.id.btn_grade).performClick();
        chooser.findViewById(R.id.btn_confirm).performClick();
        await(() -> chooser.isFinishing());
        String sent = posted("user/information.userinfo.setusebookv3.1");
        // Confirm posts the new grade.
        assertTrue(sent, sent.contains("\"grade_id\":4"));
        // The locally held English book follows the confirmed grade.
        assertEquals(4, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id);
    }

    /**
     * Studying a unit's important words: only unlearned important words are cards; "know" posts
     * the word as known and turns to the next card, "unknown" on the last posts it as unknown and
     * shows the word's introduction.
     */
    @Test
    public void studyingImportantWordsPostsEachAnswerAndIntroducesAnUnknownWord() throws Exception {
        // cat is important but learned, dog is important and unlearned, pig is not important, and
        // sun is important and unlearned, so the cards are dog and sun.
        api.serve("wordlearning.word.getcatalogwordlist.json", ok("[{\"id\":1,\"english_text\":\"cat\",\"learning_status\":1,\"if_importance\":1},"
                + "{\"id\":2,\"english_text\":\"dog\",\"if_importance\":1},{\"id\":3,\"english_text\":\"pig\"},"
                + "{\"id\":4,\"english_text\":\"sun\",\"if_importance\":1}]"));
        api.serve("wordlearning/status/submitwordlearningstatus.json", ok("{}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        StudyWordActivity.start(host, 88, 31, StudyWordActivity.MODE_STUDY_IMPORTANCE);
        StudyWordActivity study = Robolectric.buildActivity(StudyWordActivity.class, nextStarted(host)).setup().get();
        ViewPager cards = study.findViewById(R.id.vp_study_word);
        await(() -> cards.getAdapter() != null && cards.getChildCount() == 2);
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("dog", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_word)).getText().toString());

        // know on dog turns to card 1 at once, before the post is checked.
        cards.getChildAt(0).findViewById(R.id.tv_know).performClick();
        assertEquals(1, cards.getCurrentItem());
        // The post carries learning_status 1 and word id 2.
        await(() -> postedAnywhere("submitwordlearningstatus.1").contains("\"learning_status\":1"));
        assertTrue(postedAnywhere("submitwordlearningstatus.1").contains("\"word_resource_id\":2"));
        // unkonwn on the last card, sun, opens the introduction with the last-card flag.
        cards.getChildAt(1).findViewById(R.id.tv_unkonwn).performClick();
        Intent introduce = nextStarted(study);
        assertTrue(introduce.getBooleanExtra("KEY_WORD_STATUS_IS_LAST", false));
        // The second post marks sun with learning_status 3.
        await(() -> postedAnywhere("submitwordlearningstatus.2").contains("\"learning_status\":3"));
        com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity word =
                Robolectric.buildActivity(com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity.class, introduce).setup().get();
        assertTrue(ApiStandIn.texts(word.getWindow().getDecorView()).contains("sun|"));
    }

    /** A unit whose words are all learned gives no round to study: the screen shows no cards. */
    @Test
    public void studyingAUnitWhoseWordsAreAllLearnedShowsNoCards() throws Exception {
        api.serve("wordlearning.word.getcatalogwordlist.json", ok("[{\"id\":1,\"english_text\":\"cat\",\"learning_status\":1}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        StudyWordActivity.start(host, 88, 31, StudyWordActivity.MODE_STUDY_ALL);
        StudyWordActivity study = Robolectric.buildActivity(StudyWordActivity.class, nextStarted(host)).setup().get();
        // The loading dialog is taken right after setup; once it closes, the pager must still have
        // no adapter.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertNull(((ViewPager) study.findViewById(R.id.vp_study_word)).getAdapter());
    }

    /** A word card that a turn makes anew still shows its word. */
    @Test
    public void aStudyWordCardMadeAnewByATurnShowsItsWord() throws Exception {
        api.serve("wordlearning.word.getcatalogwordlist.json", ok("[{\"id\":2,\"english_text\":\"dog\"}]"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        StudyWordActivity.start(host, 88, 31, StudyWordActivity.MODE_STUDY_ALL);
        org.robolectric.android.controller.ActivityController<StudyWordActivity> study = Robolectric.buildActivity(StudyWordActivity.class, nextStarted(host)).setup();
        ViewPager first = study.get().findViewById(R.id.vp_study_word);
        await(() -> first.getChildCount() == 1);
        // recreate replaces the activity, and the new pager must fill its card again.
        study.recreate();
        ViewPager cards = study.get().findViewById(R.id.vp_study_word);
        await(() -> cards.getChildCount() == 1);
        assertEquals("dog", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_word)).getText().toString());
    }

    /** The body of the first posted call whose file name ends so, under any server. */
    private String postedAnywhere(String end) {
        // Files.walk is closed by try-with-resources.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(new java.io.File(api.data(), "posted").toPath())) {
            // The first path ending in END.body is turned back into the relative name that posted
            // expects; for example, posted/edu/x.1.body becomes edu/x.1. With no match the result
            // is "".
            return files.filter(f -> f.toString().endsWith(end + ".body")).findFirst()
                    .map(f -> posted(api.data().toPath().resolve("posted").relativize(f).toString().replace(".body", ""))).orElse("");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /**
     * Listen and translate: the question's English shows without its markers, each {{...}} word
     * underlined in place (the second one counting the markers removed before it); the
     * translation shows on a tap and hides on the next.
     */
    @Test
    public void listenAndTranslateUnderlinesTheMarkedWordsAndTogglesTheTranslation() throws Exception {
        com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity question = new com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity();
        // The content is JSON whose trunk holds the text with {{...}} markers.
        question.content = "{\"trunk\":{\"content\":\"I {{like}} red {{apples}}.\"}}";
        question.remark = "我喜欢红苹果。";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LisTranslateActivity.start(host, question);
        LisTranslateActivity screen = Robolectric.buildActivity(LisTranslateActivity.class, nextStarted(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineTextView english = screen.findViewById(R.id.tv_english_txt);
        assertEquals("I like red apples.", english.getText().toString().trim());
        assertEquals(2, english.getLines().size());
        // like keeps its place at 2–6 once the two marker characters before it are removed.
        assertEquals("like", english.getText().toString().substring(english.getLines().get(0).getStart(), english.getLines().get(0).getEnd()));
        // apples sits at index 17 in the marked text; less the six marker characters before it,
        // that gives 11–17.
        assertEquals("apples", english.getText().toString().substring(english.getLines().get(1).getStart(), english.getLines().get(1).getEnd()));
        assertEquals("我喜欢红苹果。", ((TextView) screen.findViewById(R.id.tv_chinese_txt)).getText().toString());

        screen.findViewById(R.id.tv_show_translate).performClick();
        // The first tap shows the translation.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_listen_translate).getVisibility());
        screen.findViewById(R.id.tv_show_translate).performClick();
        // The second tap hides it again.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_listen_translate).getVisibility());
    }

    /** Listen and translate with an English line that ends without punctuation: its last word can be tapped too. */
    @Test
    public void listenAndTranslateLetsTheLastWordBeTappedWithoutClosingPunctuation() throws Exception {
        com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity question = new com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity();
        // No closing punctuation, so apples runs to the end of the string.
        question.content = "{\"trunk\":{\"content\":\"I {{like}} red apples\"}}";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LisTranslateActivity.start(host, question);
        LisTranslateActivity screen = Robolectric.buildActivity(LisTranslateActivity.class, nextStarted(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        android.text.Spanned english = (android.text.Spanned) ((TextView) screen.findViewById(R.id.tv_english_txt)).getText();
        int apples = english.toString().indexOf("apples");
        // Exactly one ClickableSpan must cover a character inside apples.
        assertEquals(1, english.getSpans(apples + 1, apples + 2, android.text.style.ClickableSpan.class).length);
    }

    /**
     * Sharing a finished ZHL time book: the card shows the pupil, the book and the best score in
     * points, and the served share text; without share content a share button says so.
     */
    @Test
    public void theBookShareCardShowsTheBookAndBestScoreAndTheServedShareText() throws Exception {
        // One share config entry; its content becomes the card's share text.
        api.serve("config.common.getshareconfig.json", ok("[{\"title\":\"一起读绘本\",\"content\":\"每天读一本\",\"image_url\":\"http://i/qr.png\"}]"));
        UserEntity user = new UserEntity();
        user.real_name = "小明";
        OwnApplicationLike.loginUser(user);
        com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity book = new com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity();
        book.book_name = "Big Cat";
        // 9500 must show as 95 points, so the score is divided by 100.
        book.practice_score_max = 9500;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookShareActivity.start(host, book);
        Activity share = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookShareActivity.class, nextStarted(host)).setup().get();
        await(() -> ((TextView) share.findViewById(R.id.tv_app_content)).getText().length() > 0);
        assertEquals("小明", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("今天完成了《Big Cat》的 英文跟读练习！", ((TextView) share.findViewById(R.id.tv_finish_book)).getText().toString());
        assertEquals("最优成绩：95分", ((TextView) share.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("每天读一本", ((TextView) share.findViewById(R.id.tv_app_content)).getText().toString());

        // An empty config list means there is no share content.
        api.serve("config.common.getshareconfig.json", ok("[]"));
        com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookShareActivity.start(host, book);
        Activity none = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookShareActivity.class, nextStarted(host)).setup().get();
        await(() -> "分享内容获取失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The load toast is cleared, so the next check sees only what the share click shows.
        ShadowToast.reset();
        none.findViewById(R.id.share_qq).performClick();
        assertEquals("分享内容获取失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The grade course list (as the listen-and-write start screen shows it): units show by their
     * Chinese name, a unit opens to its lessons and closes again, and a tapped lesson is chosen.
     */
    @Test
    public void theGradeCourseListOpensAUnitAndATappedLessonIsChosen() throws Exception {
        com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity unit = new com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity();
        unit.item_type = com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity.TYPE_LEVEL_1;
        unit.catalog_zh_text = "第一单元";
        com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity lesson = new com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity();
        lesson.catalog_zh_text = "春晓";
        lesson.subject_id = SubjectEnum.CHINESE.getSubjectId();
        // One level-1 unit with one lesson, nested as a sub-item.
        unit.addSubItem(lesson);
        com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity.start(RuntimeEnvironment.getApplication(), "作业");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        List<com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity> chosen = new ArrayList<>();

        com.pelbelor.xxxx.aphone.dialog.GradeCourseDialog dialog = com.pelbelor.xxxx.aphone.dialog.GradeCourseDialog.newInstance(
                new ArrayList<>(Arrays.asList(unit)), SubjectEnum.CHINESE.getSubjectId());
        dialog.setCourseList(null); // before its views are bound: a harmless no-op
        dialog.showDialog(host.getSupportFragmentManager());
        // The listener is set after showDialog, before the looper runs the dialog's creation.
        dialog.setItemSelectListener(chosen::add);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getDialog().findViewById(R.id.course_recyclerView);
        assertEquals("第一单元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Tapping the unit expands it, adding its lesson as row 1.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("春晓", ((TextView) list.getChildAt(1).findViewById(R.id.tv_text_name)).getText().toString());
        list.getChildAt(1).performClick();
        // The tapped lesson reaches the listener.
        assertEquals(Arrays.asList(lesson), chosen);
        // Waits 550 ms of wall-clock time, which idling the looper does not advance, before
        // tapping the unit again.
        Thread.sleep(550);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap collapses the unit back to one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * A unit-words homework item opens the unit's words one a page from the homework's word and
     * catalog ids, and offers the test ("考一考") until it has a score, then its result.
     */
    @Test
    public void aUnitWordsHomeworkShowsItsWordsAndOffersTheTestUntilScored() throws Exception {
        api.serve("course.inner.getbookwordlist.json", ok("[{\"id\":11,\"english_text\":\"cat\",\"chinese_text\":\"猫\",\"image_url\":\"http://i/cat.png\"},{\"id\":12,\"english_text\":\"dog\",\"chinese_text\":\"狗\",\"image_url\":\"http://i/dog.png\"}]"));
        com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity item = new com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity();
        item.dealType = 3;
        // A score of −1 counts as not yet scored, so the title offers the test.
        item.score = -1;
        // Word ids 11 and 12 and catalog 5 go into the word-list request.
        item.questionGuIds = new Object[]{11, 12};
        item.catalogIds = new Integer[]{5};
        com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity.start(RuntimeEnvironment.getApplication(), "作业");
        zhl.common.base.BaseActivity host = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.common.activity.MyMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // dealHomework routes this item to UnitWordsActivity.
        new com.pelbelor.xxxx.aphone.util.homework.HomeworkItemHandler().dealHomework(host, item, 0);
        Intent next = nextStarted(host);
        com.pelbelor.xxxx.aphone.english.activity.study.UnitWordsActivity words =
                Robolectric.buildActivity(com.pelbelor.xxxx.aphone.english.activity.study.UnitWordsActivity.class, next).setup().get();
        ViewPager pages = words.findViewById(R.id.vp_words);
        await(() -> pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        assertTrue(ApiStandIn.texts(pages.getChildAt(0)).contains("cat|"));
        String sent = postedAnywhere("course.inner.getbookwordlist.1");
        // The request carries word id 11 and catalog id 5.
        assertTrue(sent, sent.contains("11") && sent.contains("5"));
        assertEquals("考一考", ((TextView) words.findViewById(R.id.tv_title_right)).getText().toString());

        // With a score of 80 the same item shows its result instead of the test.
        item.score = 80;
        com.pelbelor.xxxx.aphone.english.activity.study.UnitWordsActivity.start(host, item);
        Activity done = Robolectric.buildActivity(com.pelbelor.xxxx.aphone.english.activity.study.UnitWordsActivity.class, nextStarted(host)).setup().get();
        assertEquals("查看结果", ((TextView) done.findViewById(R.id.tv_title_right)).getText().toString());
    }
}
