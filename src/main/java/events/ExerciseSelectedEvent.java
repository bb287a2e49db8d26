package events;

import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;

/** The edition already chosen, shown again on the exercise page of the book dialog. */
public class ExerciseSelectedEvent {
    public HywGradeVolumeEntity gradeVolume;
    public HywBookExerciseEntity exercise;

    public ExerciseSelectedEvent(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity exercise) {
        this.gradeVolume = gradeVolume;
        this.exercise = exercise;
    }
}
