package model;

/** A pupil online in a live class. */
public class StudentItem {
    public String name;
    public String avatarUrl;
}
