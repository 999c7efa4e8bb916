package g.k.b.c;

/**
 * Stand-in for XPage's page-switch animation (CoreAnim, obfuscated as g.k.b.c.a).
 */
public enum a {
    none, slide, fade, zoom
}
