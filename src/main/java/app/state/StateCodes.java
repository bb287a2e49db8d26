/*
 * Five int constants valued 1 to 5, implicitly static final.
 */
package app.state;

public interface StateCodes {

    public int STATE_1 = 1;

    public int STATE_2 = 2;

    public int STATE_3 = 3;

    public int STATE_4 = 4;

    public int STATE_5 = 5;



}
