package canvas;

/** The colour of a stroke: a plain colour or a bitmap pattern. */
public interface Color2 {
    Color2 copy();
}
