package canvas;

/** An item that can be selected on the doodle and then moved, resized or recoloured. */
public interface Selectable extends Item {
}
