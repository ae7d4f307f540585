/*
 * Platzhalter fuer die Kernpruefung DSBD, siehe kernpruefung.Kernpruefung.
 */
package de.deutscherv.gb0500.kernpruefung.struktur.dsbd;

import kernpruefung.Kernpruefung;

public class KernpruefungDsbd extends Kernpruefung {

	public KernpruefungDsbd() {
		super("DSBD");
	}
}
