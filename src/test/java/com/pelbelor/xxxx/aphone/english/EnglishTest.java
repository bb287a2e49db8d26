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
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryWordCategoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyToolsActivity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ExpandFlowLayout;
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
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final List<BookPageClickEvent> clicks = new ArrayList<>();

    private static String ok(String json) {
        return "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + json + "}";
    }

    public void onEvent(BookPageClickEvent event) {
        clicks.add(event);
    }

    @After
    public void release() {
        ClickManager.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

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
        api.serve("resource.book.getpageinfo.json", ok("[{\"id\":5,\"image\":11,\"natural_code\":1,\"click_data\":["
                + "{\"id\":1,\"page_id\":5,\"edit_sort\":1,\"left\":10,\"top\":10,\"right\":300,\"bottom\":60,\"english_text\":\"Hello!\"},"
                + "{\"id\":2,\"page_id\":5,\"edit_sort\":2,\"left\":10,\"top\":80,\"right\":300,\"bottom\":130,\"english_text\":\"Hi,\",\"chinese_text\":\"嗨，你好。\"},"
                + "{\"id\":3,\"page_id\":5,\"edit_sort\":2,\"left\":10,\"top\":140,\"right\":300,\"bottom\":190,\"english_text\":\"I'm Sam.\"}]}]"));
        api.serve("resource.book.getbookcatalog.json", ok("[]"));
        UserEntity user = new UserEntity();
        user.user_id = 7;
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.subject_id = 2;
        book.grade_id = 3;
        book.volume = 1;
        book.book_id = 88;
        user.books = Arrays.asList(book);
        OwnApplicationLike.loginUser(user);
        EventBus.getDefault().register(this);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ReadBookActivity.start(host);
        Intent next = nextStarted(host);
        assertEquals(88, next.getIntExtra("book_id", 0));
        ReadBookActivity reader = Robolectric.buildActivity(ReadBookActivity.class, next).setup().get();
        ViewPager pages = reader.findViewById(R.id.vp_container);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return pages.getAdapter().getCount() == 1;
        });
        shadowOf(Looper.getMainLooper()).idle();
        BookImageClickView page = (BookImageClickView) pages.getChildAt(0);
        List<BookPageDataEntity> regions = page.getRegions();
        assertEquals(3, regions.size());
        // The two regions of edit_sort 2 share the texts the group has.
        assertEquals("Hi,", regions.get(2).english_text);
        assertEquals("嗨，你好。", regions.get(2).chinese_text);

        page.getRegionViewMap().get(regions.get(2)).performClick();
        assertEquals(1, clicks.size());
        assertSame(regions.get(2), clicks.get(0).entity);
        assertSame(regions.get(2), page.getCurrentBoookEntity());
        assertTrue(page.getRegionViewMap().get(regions.get(1)).isSelected());
        assertFalse(page.getRegionViewMap().get(regions.get(0)).isSelected());

        // A tap on another region moves the selection there.
        page.getRegionViewMap().get(regions.get(0)).performClick();
        assertTrue(page.getRegionViewMap().get(regions.get(0)).isSelected());
        assertFalse(page.getRegionViewMap().get(regions.get(1)).isSelected());
    }

    /**
     * The study tools list the tools the server gives; the number tool takes a number and shows it
     * in words, cardinal and ordinal, and refuses one outside 0 to 100.
     */
    @Test
    public void theStudyToolsListTheToolsAndTheNumberToolSpellsANumber() throws Exception {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("forty-two", ((TextView) tools.findViewById(R.id.tv_cardinals)).getText().toString());
        assertEquals("forty-second", ((TextView) tools.findViewById(R.id.tv_ordinals)).getText().toString());

        input.setText("101");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("请输入0~100的整数", ShadowToast.getTextOfLatestToast());
        assertEquals("forty-two", ((TextView) tools.findViewById(R.id.tv_cardinals)).getText().toString());
    }

    /**
     * The English dictionary's home lists the word categories the server suggests, with their
     * Chinese and English names; a tap opens that category's words.
     */
    @Test
    public void theDictionaryHomeListsTheSuggestedCategoriesAndATapOpensOne() throws Exception {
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
        View fruit = grid.getChildAt(1);
        assertEquals("水果", ((TextView) fruit.findViewById(R.id.tv_chinese_name)).getText().toString());
        assertEquals("Fruit", ((TextView) fruit.findViewById(R.id.tv_english_name)).getText().toString());

        fruit.performClick();
        Intent next = nextStarted(home);
        assertEquals(DictionaryWordCategoryActivity.class.getName(), next.getComponent().getClassName());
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
        BookPageDataEntity a = region(1, 2, 4, null);
        BookPageDataEntity b = region(2, 1, 0, "Hello!");
        BookPageDataEntity c = region(3, 2, 0, "Good morning.");
        c.audio_id = 31;
        page.addRegions(Arrays.asList(a, b, c));

        assertEquals(Arrays.asList(b, a, c), page.getRegions());
        assertEquals("Good morning.", a.english_text);
        assertEquals(31, a.audio_id);
        assertEquals(4, c.lesson_id);
        assertSame(b, page.getNextRegion());
        page.setCurrentBookEntity(b);
        assertSame(a, page.getNextRegion());
        page.setCurrentBookEntity(a);
        assertNull(page.getNextRegion());

        page.setExamLession(4);
        assertFalse(page.matchesExamLesson(b));
        assertTrue(page.matchesExamLesson(c));
        ClickManager.getInstance().addView(page);
        ClickManager.getInstance().switchState(ExamRegionState.getInstance());
        assertEquals("1", page.getRegionViewMap().get(a).getText().toString());
        assertEquals("1", page.getRegionViewMap().get(c).getText().toString());
        assertEquals("", page.getRegionViewMap().get(b).getText().toString());
        page.setCurrentBookEntity(null);
        page.getRegionViewMap().get(c).performClick();
        assertNull(page.getCurrentBoookEntity());
    }

    /** The dictionary's sub-category chips show two rows while collapsed and all rows expanded. */
    @Test
    public void theChipFlowShowsTwoRowsCollapsedAndAllExpanded() {
        ExpandFlowLayout flow = new ExpandFlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 7; i++) {
            View chip = new View(RuntimeEnvironment.getApplication());
            chip.setMinimumWidth(100);
            chip.setMinimumHeight(40);
            flow.addView(chip, new android.view.ViewGroup.MarginLayoutParams(100, 40));
        }
        int width = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        flow.measure(width, height);
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        assertEquals(4, flow.lineCount);
        assertEquals(4, flow.shownChildCount);
        assertEquals(80, flow.getMeasuredHeight());

        flow.isExpand = true;
        flow.requestLayout();
        flow.measure(width, height);
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        assertEquals(7, flow.shownChildCount);
        assertEquals(160, flow.getMeasuredHeight());
    }
}
