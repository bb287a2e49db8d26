package com.pelbelor.xxxx.aphone;

import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.course.ReadLessonActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenPracticeActivity;
import com.pelbelor.xxxx.aphone.english.activity.training.EnglishTrainingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.util.CourseController;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

import apistub.ApiStandIn;

/** Faults on paths that many jobs share: the request cache, request marks, payment, scan, uploads. */
@RunWith(RobolectricTestRunner.class)
public class CommonPathsTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();

    private static final String SENTENCES = "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":[{\"sentence_id\":1,"
            + "\"lesson_id\":21,\"english_text\":\"Hello.\",\"remark_text\":\"Hello.\",\"standard_audio_id\":31,\"standard_audio_url\":\"a/31.mp3\"}]}";

    /** A reading lesson of the training list (source 6), as the list hands it to the course controller. */
    private static CourseResourceEntity readLesson() {
        MaterialEntity m = new MaterialEntity();
        m.lesson_id = 21;
        m.material_id = 41;
        CourseResourceEntity r = new CourseResourceEntity();
        r.source = 6;
        r.title = "Unit 1";
        r.content = Collections.singletonList(m);
        return r;
    }

    private EnglishTrainingActivity openLesson() throws Exception {
        api.serve("oral.spokenmanager.getsentencedata.json", SENTENCES);
        File audio = new File(AppConfig.getSentenceAudioPath(31));
        audio.getParentFile().mkdirs();
        audio.createNewFile();
        EnglishTrainingActivity host = Robolectric.buildActivity(EnglishTrainingActivity.class).setup().get();
        new CourseController(host).startCourse(readLesson());
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        return host;
    }

    @Test
    public void aLessonOpensFromTheCachedAnswerWhileTheServerIsDown() throws Exception {
        EnglishTrainingActivity host = openLesson();
        api.server().stop();
        new CourseController(host).startCourse(readLesson());
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        // an answer older than the policy's hour is still served when the server can't be reached
        for (File f : new File(host.getCacheDir(), "request-cache").listFiles()) {
            f.setLastModified(0);
        }
        new CourseController(host).startCourse(readLesson());
        assertEquals(ReadLessonActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void theSpokenLoaderSeesTheSentencesThatTheCourseFetchedAsFresh() throws Exception {
        EnglishTrainingActivity host = openLesson();
        LessonEntity lesson = new LessonEntity();
        lesson.lesson_id = 21;
        new SpokenLessonLoader(host).startLesson(lesson, 1);
        assertEquals(SpokenPracticeActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        Thread.sleep(300);
        assertFalse(new File(api.data(), "posted/edu/oral.spokenmanager.getsentencedata.2.body").exists());
    }
}
