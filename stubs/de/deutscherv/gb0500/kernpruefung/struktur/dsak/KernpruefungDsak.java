/*
 * Platzhalter fuer die Kernpruefung DSAK, siehe kernpruefung.Kernpruefung.
 */
package de.deutscherv.gb0500.kernpruefung.struktur.dsak;

import kernpruefung.Kernpruefung;

public class KernpruefungDsak extends Kernpruefung {

	public KernpruefungDsak() {
		super("DSAK");
	}
}
