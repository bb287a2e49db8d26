package event;

/** Posted after a video was removed from the favourites, so favourite lists reload. */
public class FavoriteRemovedEvent {
}
