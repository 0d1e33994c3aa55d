/*
 * Runnable that calls its screen's onShown. BaseScreen.show queues it after the move-in finishes.
 */
package branerio.car.assets;

class ShowAfterMoveIn implements Runnable {
	final BaseScreen screen;

	ShowAfterMoveIn(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		this.screen.onShown();
	}
}
