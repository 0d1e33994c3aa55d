/*
 * Runnable that disposes its screen. BaseScreen.hide queues it after the fade-out action.
 */
package branerio.car.assets;

class DisposeAfterFadeOut implements Runnable {
	final BaseScreen screen;

	DisposeAfterFadeOut(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		this.screen.dispose();
	}
}
