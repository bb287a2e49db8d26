// Stand-in for ijkplayer's player interface and GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media), not served:
// the player is the platform MediaPlayer. Only the members the app calls.
package tv.danmaku.ijk.media.exo2;

/** The player kind GSYVideoPlayer is told to use (its players play through the platform player here). */
public class Exo2PlayerManager {
}
