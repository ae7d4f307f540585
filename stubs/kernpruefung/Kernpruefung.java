/*
 * Platzhalter fuer die Kernpruefung der Rentenversicherung: die echte Bibliothek
 * ist ein Download der Rentenversicherungstraeger und wird statt stubs/ eingebunden.
 * Hier stehen nur die Pruefungen, die Kernpruefung.main braucht, einmal fuer alle Datensaetze.
 */
package kernpruefung;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Kernpruefung {

	private final List<String> kennungen;

	/**
	 * @param kennungen   Kennungen der Datensaetze, die diese Pruefung annimmt
	 */
	protected Kernpruefung(String... kennungen) {
		this.kennungen = Arrays.asList(kennungen);
	}

	/**
	 * Prueft Kennung des Datensatzes, Vorlauf und Absender.
	 * 
	 * @return   Returncode 0 ohne Fehler, sonst 2 mit einer DBFE-Meldung je Fehler
	 */
	public Rueckgabe pruefe(String datensatz, String vorlauf) {
		List<String> fehler = new ArrayList<>();
		String stellen = String.format("%-24s", datensatz); // kurze Datensaetze nur zum Lesen der Stellen auffuellen
		String kennung = stellen.substring(0, 4);
		if (!kennungen.contains(kennung)) {
			fehler.add(meldung("KPKE0001", "Kennung " + kennung + " ist in dieser Kernpruefung nicht zulaessig"));
		}
		if (!vorlauf.startsWith("VOSZ")) {
			fehler.add(meldung("KPVO0001", "Vorlauf beginnt nicht mit VOSZ"));
		}
		String absender = vorlauf.substring(9, 17);
		if (!absender.matches("[0-9]{8}") || !stellen.substring(9, 24).contains(absender)) {
			fehler.add(meldung("KPAB0001", "Absender " + absender + " des Vorlaufs steht nicht im Datensatz"));
		}
		return new Rueckgabe(fehler.isEmpty() ? 0 : 2, fehler.toArray(new String[0]));
	}

	/**
	 * Meldung mit 80 Stellen: DBFE, Fehlernummer mit 8 Stellen, Text mit 68 Stellen.
	 */
	private static String meldung(String fehlernummer, String text) {
		return String.format("DBFE%-8s%-68.68s", fehlernummer, text);
	}
}
