/*
 * Runs the compiled Kernpruefung class from target/classes as its own java process, passing a
 * count, an input file and an output file. It then checks the exit code and the lines written to
 * the output file. Each test writes its input records into a JUnit temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Startet das Programm wie ein Anwender als eigenen Prozess, da main mit System.exit endet.
 */
public class KernpruefungTest {

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	/**
	 * Datensatz: Kennung, Verfahren ab Stelle 5, Absenderfeld ab Stelle 10, auf 170 Stellen aufgefuellt.
	 */
	private static String satz(String kennung, String absenderFeld) {
		// For example, satz("DSME", "12345678") gives the 17 characters DSMEDEUEV12345678, padded
		// with spaces to 170.
		return String.format("%-170s", kennung + "DEUEV" + absenderFeld);
	}

	private static int starte(String anzahl, Path eingabe, Path ausgabe) throws Exception {
		Process prozess = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
				"Kernpruefung", anzahl, eingabe.toString(), ausgabe.toString()).inheritIO().start();
		boolean beendet = prozess.waitFor(60, TimeUnit.SECONDS);
		// If the wait timed out, the process is still running, so it is killed here; the assertion
		// then fails the test before exitValue is read.
		prozess.destroyForcibly(); // ein haengendes Programm darf den Testlauf nicht aufhalten
		assertTrue(beendet);
		return prozess.exitValue();
	}

	@Test
	public void prueftJedeMeldungUndSchreibtJeMeldungDasErgebnis() throws Exception {
		Path eingabe = ordner.newFile("meldungen.txt").toPath();
		Path ausgabe = ordner.getRoot().toPath().resolve("ergebnis.txt");
		// The DSFZ record with a leading space and the short unpadded DSBD line are still expected
		// to give 0. Only DSKK is expected to give code 2 and a 68-character message.
		Files.write(eingabe, Arrays.asList(satz("DSME", "12345678"), satz("DSAK", "12345678"), satz("DSVV", "12345678"),
				satz("DSFZ", " 12345678"), "DSBDDEUEV12345678", satz("DSKK", "12345678")));

		assertEquals(0, starte("6", eingabe, ausgabe));
		assertEquals(Arrays.asList("0", "0", "0", "0", "0",
				"2$$DBFEKPKE0001" + String.format("%-68s", "Kennung DSKK ist in dieser Kernpruefung nicht zulaessig")),
				Files.readAllLines(ausgabe));
	}

	@Test
	public void ohneEingabedateiOderAusgabeordnerEndetMitFehler() throws Exception {
		Path eingabe = ordner.newFile("meldungen.txt").toPath();
		Path ausgabe = ordner.getRoot().toPath().resolve("ergebnis.txt");
		Files.write(eingabe, Arrays.asList(satz("DSME", "12345678")));

		assertEquals(1, starte("1", ordner.getRoot().toPath().resolve("fehlt.txt"), ausgabe));
		// A missing input file must not leave an output file behind.
		assertFalse(Files.exists(ausgabe));
		assertEquals(1, starte("1", eingabe, ordner.getRoot().toPath().resolve("fehlt/ergebnis.txt")));
	}
}
