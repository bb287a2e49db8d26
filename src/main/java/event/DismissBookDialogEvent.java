package event;

import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;

/** The book chosen in the book dialog (grade and volume, edition, exercise book); the dialog closes and the screen keeps the choice. */
public class DismissBookDialogEvent {
    public HywGradeVolumeEntity gradeVolume;
    public HywBookExerciseEntity bookExercise;
    public HywBookExerciseEntity.ExerciseInfo exerciseInfo;

    public DismissBookDialogEvent(HywGradeVolumeEntity gradeVolume, HywBookExerciseEntity bookExercise,
                                  HywBookExerciseEntity.ExerciseInfo exerciseInfo) {
        this.gradeVolume = gradeVolume;
        this.bookExercise = bookExercise;
        this.exerciseInfo = exerciseInfo;
    }
}
