// Stand-in for media2-player's MediaPlayer2 and its event callback b_2, as MultiActionCallback's
// library role calls them. Nothing in the app runs them.
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

import java.util.List;

public abstract class MediaPlayer2 {

    public abstract static class b_2 {
        public void g(MediaPlayer2 player, List<SessionPlayer.TrackInfo> tracks) {
        }
    }
}
