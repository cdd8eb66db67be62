// Stand-in for media2-common's SessionPlayer (not served in the version the app's media2 roles were
// built for): only the callback and track types that app/gallery's library roles name.
package androidx.media2.common;

import java.util.List;

public abstract class SessionPlayer {

    public abstract static class PlayerCallback {
        public void onPlaylistChanged(SessionPlayer player, List<?> list, MediaMetadata metadata) {
        }

        public void onTracksChanged(SessionPlayer player, List<TrackInfo> tracks) {
        }
    }

    public static class TrackInfo {
    }
}
