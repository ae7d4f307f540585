/*
 * Reads a text file of records line by line and picks a check class for each record from its first
 * four characters. Each check's return code and any messages are appended to an output file. A
 * header string is built for each line from one of two templates, with today's date and a sender
 * field cut from the record put in. While this runs, an undecorated dialog shows a progress bar up
 * to the count given as the first argument. An IOException prints a message and exits with status
 * 1; otherwise the program exits with 0.
 */
import de.deutscherv.gb0500.kernpruefung.struktur.dsak.KernpruefungDsak;
import de.deutscherv.gb0500.kernpruefung.struktur.dsbd.KernpruefungDsbd;
import de.deutscherv.gb0500.kernpruefung.struktur.dsme.KernpruefungDsme;
import de.deutscherv.gb0500.kernpruefung.struktur.dsvv.KernpruefungDsvv;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import kernpruefung.Rueckgabe;

public class Kernpruefung {
	
	private static String vorlaufRV = "VOSZAGTRV22032953       66667777       20190124000001Beispiel Datendienst                              01";
	private static String vorlaufDefault = "VOSZAGDEU22032953       66667777       20190124000001Beispiel Datendienst                              01";
	
	/**
	 * Start der Pruefung, wenn das File als Startparameter uebergeben wurde,
	 * 
	 * @param args   Liste an uebergebenen Parametern
	 * 
	 *               Argument 1: Anzahl der Meldungen Argument 2: Name der Input
	 *               Datei Argument 3: Name der Output Datei
	 * 
	 */
	public static void main(String[] args) {
		
		String AnzahlMeldungen = args[0];
		String InputFile = args[1];
		String OutputFile = args[2];
		
		String Meldung = "";
		String Vorlauf = "";
		
		BufferedReader in = null;
		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		JDialog meinJFrame = new JDialog();
		meinJFrame.setSize(500, 90);
		// Centers the 500x90 dialog on the screen.
		meinJFrame.setLocation(dim.width / 2 - meinJFrame.getSize().width / 2, dim.height / 2 - meinJFrame.getSize().height / 2);
		meinJFrame.setTitle("Prüfung der Meldungen");
		meinJFrame.setResizable(false);
		meinJFrame.setUndecorated(true);
		// The user cannot close the dialog; it ends only through dispose or System.exit.
		meinJFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	
		JPanel meinPanel = new JPanel();
		meinPanel.setSize(480, 60);
		
        try {
        	
        	// A non-numeric count throws NumberFormatException, which the IOException handler does
        	// not catch.
        	int anzahl = Integer.parseInt(AnzahlMeldungen);
        	
			// If the file has more lines than the given count, the bar stops at its maximum.
			JProgressBar progress = new JProgressBar(0,  anzahl);
			progress.setValue(0);
			progress.setStringPainted(true);
			
			JLabel label = new JLabel();
	    	label.setText("Prüfen der Meldungen...");
		    meinPanel.add(label);
		    
			meinPanel.add(progress);
			progress.setPreferredSize(new Dimension(450,30));
			meinJFrame.add(meinPanel);
	        meinJFrame.setVisible(true);
	        
	        int j = 0;
	        
        	in = new BufferedReader(new FileReader(InputFile));
            String zeile = null;
            boolean bFirstMeldung = true;
            
            // The date is taken once, so every record gets the same date. The yyyyMMdd form has
            // eight characters, matching the placeholder.
            String dateString = new SimpleDateFormat("yyyyMMdd").format(new Date());
            
            while ((zeile = in.readLine()) != null) {

               j++;
               progress.setValue(j);
               
       			// %-167s only sets a minimum width. A 100-character line gets 67 trailing spaces,
       			// so positions 165-166 are blank and never match "20". The unpadded zeile is what
       			// gets checked.
       			Meldung = String.format("%-167s", zeile); // nur zum Lesen der Stellen aufgefuellt, damit eine kurze Zeile nicht abbricht
               
               	if (Meldung.substring(0,4).compareTo("DSVV") == 0 || Meldung.substring(165, 167).compareTo("20") == 0) {
               		Vorlauf = vorlaufRV;
               	} else {
               		Vorlauf = vorlaufDefault;
               	}

               	// The sender is eight characters, the same length as the placeholder it replaces.
               	// DSFZ records take it one position later.
               	String sender = Meldung.substring(9, 17);
               	if (Meldung.substring(0, 4).compareTo("DSFZ") == 0) {
               		sender = Meldung.substring(10, 18);
               	}
               	
               	// Vorlauf is reset from a template on every line, so replacements from earlier
               	// records never carry over.
               	Vorlauf = Vorlauf.replaceFirst("20190124", dateString);
               	Vorlauf = Vorlauf.replaceFirst("22032953", sender);
               	
               	kernpruefung.Kernpruefung pruefung = null;
    			// Any other prefix, including DSFZ, falls through to KernpruefungDsme.
    			if (Meldung.substring(0, 4).compareTo("DSVV") == 0) {
    				pruefung = new KernpruefungDsvv();
    			} else if (Meldung.substring(0, 4).compareTo("DSAK") == 0) {
    				pruefung = new KernpruefungDsak();
    			} else if (Meldung.substring(0, 4).compareTo("DSBD") == 0) {
    				pruefung = new KernpruefungDsbd();
    			} else  {
    				pruefung = new KernpruefungDsme();
    			}
    			
    			if (pruefung != null) {
            	    Rueckgabe rueck = pruefung.pruefe(zeile, Vorlauf);
            	    
            	    try {
            	    	// Append mode keeps whatever the file already holds. Records are separated
            	    	// by the platform line separator, with none before the first record
            	    	// written in this run.
            	    	FileWriter writer = new FileWriter(OutputFile, true);
            	    			
            			if (!bFirstMeldung) {
            				writer.write(System.getProperty("line.separator"));
            			} else {
            				bFirstMeldung = false;
            			}
            			
            			// For example, code 2 with the messages A and B is written as "2$$A$$B".
            			writer.write(Integer.toString(rueck.getReturnCode()));
            			
            			if (rueck.getReturnCode() != 0) {
            				String[] fehler = rueck.getRueckgabeMeldungen();
            				
            				for (int i=0; i<fehler.length; i++) {
            					writer.write("$$");
            					writer.write(fehler[i]);
            				}
            			}
            			
            			writer.flush();
            			writer.close();
            	    } catch (IOException e) {
            	    	throw e; // Ausgabedatei nicht schreibbar: wie ein Lesefehler melden
            	    }
            	    
    			}
            }
        } catch (IOException ex) {
        	System.err.println("Fehler bei der Pruefung der Meldungen: " + ex.getMessage());
        	System.exit(1);
        }
	   
	    meinJFrame.setVisible(true);
	    meinJFrame.dispose();
	    
	    // Ending the JVM also stops the Swing event thread that the dialog started.
	    System.exit(0);
	}	
}
