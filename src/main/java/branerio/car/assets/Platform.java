/*
 * Target platforms that BaseGame takes in its constructor and keeps in its public platform field.
 */
package branerio.car.assets;

public enum Platform {
	ANDROID, IOS, HTML, DESKTOP, WINDOWSPHONE
}
