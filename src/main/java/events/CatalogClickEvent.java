package events;

/** Asks for the catalog of the current course to be shown, from a page (fromType) or module (moduleId). */
public class CatalogClickEvent {
    public int fromType;
    public int moduleId;
}
