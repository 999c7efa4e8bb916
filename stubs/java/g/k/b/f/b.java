package g.k.b.f;

/**
 * Stand-in for XPage's title bar (obfuscated as g.k.b.f.b): pages that return none from J0() show
 * no title bar.
 */
public class b {
}
