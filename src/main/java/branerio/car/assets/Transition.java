/*
 * Screen-change styles read by BaseScreen: Normal switches at once, the four directions slide, and
 * FadeIn fades alpha.
 */
package branerio.car.assets;

public enum Transition {
	Normal, LeftToRight, RightToLeft, TopToBottom, BottomToTop, FadeIn
}
