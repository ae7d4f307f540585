/*
 * Platzhalter fuer die Kernpruefung DSME (nimmt auch DSFZ an), siehe kernpruefung.Kernpruefung.
 */
package de.deutscherv.gb0500.kernpruefung.struktur.dsme;

import kernpruefung.Kernpruefung;

public class KernpruefungDsme extends Kernpruefung {

	public KernpruefungDsme() {
		super("DSME", "DSFZ");
	}
}
