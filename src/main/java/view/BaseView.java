package view;

/** A screen (activity or fragment) that a presenter drives. */
public interface BaseView {
}
