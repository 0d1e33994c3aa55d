/*
 * Screen identifiers. BaseScreen.show copies its screenId into game.screen, which starts as
 * Splash.
 */
package branerio.car.assets;

public enum ScreenId {
	Splash, Menu, Level, Choose, Play, GameOver, GameWin, GamePause, Help, MoreApp, About, Ranking
}
