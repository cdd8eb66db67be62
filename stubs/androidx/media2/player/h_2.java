// Stand-in for media2-player's MediaPlayer2 implementation h_2 and its event notifier j_2, as
// MultiActionCallback's library role names them. Nothing in the app runs them.
package androidx.media2.player;

public class h_2 extends MediaPlayer2 {

    public interface j_2 {
        void a(MediaPlayer2.b_2 callback);
    }
}
