// Stand-in for media2-common's MediaMetadata: only the type SessionPlayer.PlayerCallback names.
package androidx.media2.common;

public final class MediaMetadata {
}
