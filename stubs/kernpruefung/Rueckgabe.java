/*
 * Platzhalter fuer die Kernpruefung der Rentenversicherung: Ergebnis einer Pruefung.
 */
package kernpruefung;

public class Rueckgabe {

	private final int returnCode;
	private final String[] rueckgabeMeldungen;

	public Rueckgabe(int returnCode, String[] rueckgabeMeldungen) {
		this.returnCode = returnCode;
		this.rueckgabeMeldungen = rueckgabeMeldungen;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public String[] getRueckgabeMeldungen() {
		return rueckgabeMeldungen;
	}
}
