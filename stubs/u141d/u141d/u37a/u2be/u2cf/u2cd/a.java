package u141d.u141d.u37a.u2be.u2cf.u2cd;

/**
 * Stand-in for the video player SDK's (obfuscated) video source, as CyberVideoPlayer.bindSource
 * takes it; nothing reads from it.
 */
public class a {
}
