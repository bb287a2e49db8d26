package events;

import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;

/** An edition picked in the book dialog; it moves on to that edition's exercise books. */
public class EditionSwitchEvent {
    public HywGradeVolumeEntity gradeVolume;
    public HywBookExerciseEntity exercise;

    public EditionSwitchEvent(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity exercise) {
        this.gradeVolume = gradeVolume;
        this.exercise = exercise;
    }
}
