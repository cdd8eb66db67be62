// Stand-in for media2-player's MediaPlayer internals that app/gallery's library roles name
// (the callback notifier j0_2 and the inner classes z and e0_2 that hold their MediaPlayer).
// Nothing in the app runs them.
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public class MediaPlayer extends SessionPlayer {

    public interface j0_2 {
        void f(SessionPlayer.PlayerCallback callback);
    }

    public static class z {
        public MediaPlayer this$0;
    }

    public static class e0_2 {
        public MediaPlayer this$0;
    }
}
