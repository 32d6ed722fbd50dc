package b.e.b.a.a;

/**
 * Stand-in for the ad SDK's ad error under its obfuscated name (no ad service can be had here).
 */
public class a {
}
