/*
 * Callback that GameStage calls with each released keycode once it is set through
 * setBackKeyHandler.
 */
package branerio.car.assets;

public abstract class KeyHandler {

	public abstract void handleKey(int keycode);

}
