/*
 * Holds one serializable snapshot of a book selection: the current exercise type, book type,
 * edition, grade and volume, with the grade list and full book list those choices come from.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.io.Serializable;
import java.util.List;

public class BookSetEntity implements Serializable{

    public int current_exercise_type;
    public String current_exercise_type_name;
    //0 同步练习 1活页题
    public int current_exercise_if_rj = 0;
    public int current_selected_book_type;
    public int current_selected_edition_id;
    public String current_selected_edition_name;
    public int current_selected_grade;
    public int current_selected_help_edition_id;
    public int current_selected_volume;
    /**
     * Serializing the entity also serializes both lists, so their element types must be
     * serializable at runtime.
     */
    public List<GradeEntity> grade_info_list;
    public List<BookGradeVolumeEntity> allbook_list;

}
