package editor.richeditor;

/** Inline formats of the rich editor, by their name in the page's editor (Quill). */
public enum Format {
    BOLD("bold"), ITALIC("italic"), STRIKE("strike"), UNDERLINE("underline"), COLOR("color"),
    BACKGROUND("background"), SIZE("size"), FONT("font"), ALIGN("align"), INDENT("indent"),
    HEADER("header"), LIST("list"), LINK("link");

    private final String key;

    Format(String key) {
        this.key = key;
    }

    public String getName() {
        return key;
    }
}
