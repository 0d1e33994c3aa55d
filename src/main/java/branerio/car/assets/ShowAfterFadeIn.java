/*
 * Runnable that calls its screen's onShown. BaseScreen.show queues it after the fade-in finishes.
 */
package branerio.car.assets;

class ShowAfterFadeIn implements Runnable {
	final BaseScreen screen;

	ShowAfterFadeIn(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		this.screen.onShown();
	}
}
