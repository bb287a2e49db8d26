package model;

/** The teacher of a live class as its header shows them. */
public class TeacherInfo {
    public String name;
    public String avatarUrl;
    public int fansCount;
}
