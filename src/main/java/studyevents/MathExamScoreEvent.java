package studyevents;

/** A web page asks for the math exam scores to be reloaded. */
public class MathExamScoreEvent {
}
