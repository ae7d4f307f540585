/*
 * Platzhalter fuer die Kernpruefung DSVV, siehe kernpruefung.Kernpruefung.
 */
package de.deutscherv.gb0500.kernpruefung.struktur.dsvv;

import kernpruefung.Kernpruefung;

public class KernpruefungDsvv extends Kernpruefung {

	public KernpruefungDsvv() {
		super("DSVV");
	}
}
