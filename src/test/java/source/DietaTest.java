/*
 * Each test gets a fresh Dieta window from Paleidimas.paleisti in @BeforeEach and disposes it in
 * @AfterEach. All Swing access goes through edt, which runs an action on the event thread and
 * waits for it. The helpers load data files through the modal file dialog, click table rows with
 * synthetic mouse events and read cells back as strings. The tests then check the table model, the
 * form fields, the status label and the selected tab.
 */
package source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import com.symantec.itools.javax.swing.models.StringTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives Dieta as a user does, in the window that the start opens.
class DietaTest
{
	/**
	 * Set inside the event-thread lambda in paleisk and read by every helper; JUnit creates a new
	 * instance per test, so windows never share state.
	 */
	Dieta dieta;

	interface Veiksmas
	{
		void atlik() throws Exception;
	}

	/**
	 * invokeAndWait blocks the test thread until the action has run. Checked exceptions are
	 * wrapped because Runnable cannot throw them, and invokeAndWait reports any throw as
	 * InvocationTargetException, so a failed assertion inside still fails the test. It must not be
	 * called from the event thread itself.
	 */
	static void edt(Veiksmas veiksmas) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				veiksmas.atlik();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
	}

	@BeforeEach
	void paleisk() throws Exception
	{
		edt(() -> dieta = Paleidimas.paleisti());
	}

	@AfterEach
	void uzdaryk() throws Exception
	{
		edt(() -> SwingUtilities.getWindowAncestor(dieta).dispose());
	}

	// Presses the load button and answers the modal dialog with the file name.
	void ikelk(String failas) throws Exception
	{
		// The load button opens a modal dialog, and doClick does not return until that dialog
		// closes, so invokeAndWait here would block the test thread forever.
		SwingUtilities.invokeLater(() -> dieta.btnLoad.doClick());
		// Polls every 20 ms with no timeout; the test hangs if the dialog never appears.
		while (!dieta.dlgFailas.isShowing())
			Thread.sleep(20);
		edt(() -> {
			dieta.txtfldFailas.setText(failas);
			dieta.btnOK.doClick();
		});
		// Waits until the original button click, which resumes on the event thread after the
		// dialog closes, has finished loading before the caller asserts.
		edt(() -> {});
	}

	// Writes a data file under target/ and loads it.
	void ikelkEilutes(String... eilutes) throws Exception
	{
		// The data file format is a row count on the first line, then one comma-separated row per
		// line; for two rows A and B it writes "2\nA\nB\n".
		Files.writeString(Path.of("target/bandymas"), eilutes.length + "\n" + String.join("\n", eilutes) + "\n");
		ikelk("target/bandymas");
	}

	void spausk(int eilute) throws Exception
	{
		edt(() -> {
			// The event point lies 2 px inside column 0 of the row, and pressed, released and
			// clicked are sent in that order, as a real left click would send them.
			Rectangle langelis = dieta.tblLentele.getCellRect(eilute, 0, true);
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				dieta.tblLentele.dispatchEvent(new MouseEvent(dieta.tblLentele, id, System.currentTimeMillis(), 0,
						langelis.x + 2, langelis.y + 2, 1, false, MouseEvent.BUTTON1));
		});
	}

	String eilute(int eilute)
	{
		// Rebuilds the row in the same comma-separated form it was read from, so an empty cell
		// appears as nothing between two commas.
		String[] langeliai = new String[dieta.tblmdlLentele.getColumnCount()];
		for (int i = 0; i < langeliai.length; i++)
			langeliai[i] = langelis(eilute, i);
		return String.join(",", langeliai);
	}

	String langelis(int eilute, int stulpelis)
	{
		return dieta.tblmdlLentele.getValueAt(eilute, stulpelis).toString();
	}

	@Test
	void startShowsTabsAndStatus() throws Exception
	{
		edt(() -> {
			assertEquals("Produktai", dieta.tbdpnlBendras.getTitleAt(0));
			assertEquals("Parametrai", dieta.tbdpnlBendras.getTitleAt(1));
			assertEquals("Optimali dieta", dieta.tbdpnlBendras.getTitleAt(2));
			assertTrue(dieta.lblStatus.isShowing());
		});
	}

	@Test
	void loadReadsTheFileOrReportsItMissing() throws Exception
	{
		ikelk("duom");
		// Column 22 is the last of 23 columns and holds the price, as eilute(1) below shows with
		// 1.5.
		assertEquals(8, dieta.tblmdlLentele.getRowCount());
		assertEquals("Juoda duona", langelis(0, 0));
		assertEquals("0.15", langelis(7, 22));
		assertTrue(dieta.lblStatus.getText().matches("File file:.*/duom opened"));

		ikelk("target/nera");
		assertTrue(dieta.lblStatus.getText().startsWith("Error opening file: "));
	}

	@Test
	void newProductIsAppendedAndNeedsTasteAndLook() throws Exception
	{
		for (String pavadinimas : new String[] {"Sriuba", "Kose"})
			edt(() -> {
				dieta.txtfldName.setText(pavadinimas);
				dieta.txtfldProteins.setText("2");
				dieta.txtfldPrice.setText("1.5");
				dieta.cmbbxTaste.setSelectedItem("7");
				dieta.cmbbxLook.setSelectedItem("4");
				dieta.chkbxDish.setSelected(true);
				dieta.btnNew.doClick();
			});
		assertEquals(2, dieta.tblmdlLentele.getRowCount());
		assertEquals("Sriuba", langelis(0, 0));
		// Fields left blank stay empty; columns 19 to 22 hold taste, look, the dish flag (1 when
		// checked) and the price.
		assertEquals("Kose,2,,,,,,,,,,,,,,,,,,7,4,1,1.5", eilute(1));
		// The form is cleared after a product is added.
		assertEquals("", dieta.txtfldName.getText());

		// Taste is left unpicked after the clear, so the product is refused and the row count
		// stays 2.
		edt(() -> {
			dieta.txtfldName.setText("Be skonio");
			dieta.cmbbxLook.setSelectedItem("4");
			dieta.btnNew.doClick();
		});
		assertEquals("Please enter all product fields!!!", dieta.lblStatus.getText());
		assertEquals(2, dieta.tblmdlLentele.getRowCount());
	}

	@Test
	void clickOnRowFillsTheForm() throws Exception
	{
		ikelk("duom");
		spausk(3);
		assertEquals("Vistiena", dieta.txtfldName.getText());
		assertEquals("0.8", dieta.txtfldPrice.getText());
		assertEquals("18.2", dieta.txtfldProteins.getText());
		assertEquals("77", dieta.txtfldMCL.getText());
		assertEquals("8", dieta.cmbbxTaste.getSelectedItem());
		assertEquals("7", dieta.cmbbxLook.getSelectedItem());
		assertTrue(dieta.chkbxDish.isSelected());
	}

	@Test
	void updateReplacesSelectedRowAtTheEnd() throws Exception
	{
		ikelk("duom");
		// Update drops the selected row and appends the edited product at the end, so Pienas moves
		// up from row 1 to row 0.
		spausk(0);
		edt(() -> {
			dieta.txtfldName.setText("Balta duona");
			dieta.btnUpdate.doClick();
		});
		assertEquals(8, dieta.tblmdlLentele.getRowCount());
		assertEquals("Pienas", langelis(0, 0));
		assertEquals("Balta duona", langelis(7, 0));
		// Fields not edited keep the values the row click put into the form.
		assertEquals("40", langelis(7, 3));

		// With no taste picked the row is kept
		spausk(0);
		edt(() -> dieta.cmbbxTaste.setSelectedIndex(-1));
		// The click is queued and then flushed with an empty edt call, so whatever it does on the
		// event thread has finished before the checks run.
		SwingUtilities.invokeLater(() -> dieta.btnUpdate.doClick());
		edt(() -> {});
		assertEquals(8, dieta.tblmdlLentele.getRowCount());
		assertEquals("Pienas", langelis(0, 0));
	}

	@Test
	void deleteRemovesSelectedRowOnly() throws Exception
	{
		ikelk("duom");
		// With no row selected, delete leaves all 8 rows.
		edt(() -> dieta.btnDelete.doClick());
		assertEquals(8, dieta.tblmdlLentele.getRowCount());
		spausk(1);
		edt(() -> dieta.btnDelete.doClick());
		assertEquals(7, dieta.tblmdlLentele.getRowCount());
		// The row below the deleted one moves up to index 1.
		assertEquals("Kiausiniai", langelis(1, 0));
	}

	@Test
	void nextChecksTheProducts() throws Exception
	{
		edt(() -> dieta.btnNext1.doClick());
		assertEquals("No data", dieta.lblStatus.getText());

		// Look is 12 in column 20, and the check keeps the products tab open.
		ikelkEilutes("Sviestas,0.5,82,0.8,748,0.6,1,0,0,0.1,0,0,0,0,24,11,0,24,0,5,12,0,1");
		edt(() -> dieta.btnNext1.doClick());
		assertEquals("Wrong data.", dieta.lblStatus.getText());
		assertEquals(0, dieta.tbdpnlBendras.getSelectedIndex());

		// The non-numeric "daug" in column 2 makes the file fail the check.
		ikelkEilutes("Sviestas,0.5,daug,0.8,748,0.6,1,0,0,0.1,0,0,0,0,24,11,0,24,0,5,6,0,1",
				"Ryziai,0,0,0,50,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,5,0,10");
		edt(() -> dieta.btnNext1.doClick());
		assertEquals("Wrong data.", dieta.lblStatus.getText());
		// The user opens the parameters tab by hand
		edt(() -> {
			// Next on the parameters tab checks the products again and sends the user back to tab
			// 0.
			dieta.tbdpnlBendras.setSelectedIndex(1);
			dieta.btnNext2.doClick();
		});
		assertEquals("Wrong data.", dieta.lblStatus.getText());
		assertEquals(0, dieta.tbdpnlBendras.getSelectedIndex());

		// A dish flag of 2 in column 21 fails, while the 0 and 1 used elsewhere pass.
		ikelkEilutes("Sviestas,0.5,82,0.8,748,0.6,1,0,0,0.1,0,0,0,0,24,11,0,24,0,5,6,2,1");
		edt(() -> dieta.btnNext1.doClick());
		assertEquals("Wrong data.", dieta.lblStatus.getText());

		ikelk("duom");
		edt(() -> dieta.btnNext1.doClick());
		assertEquals(1, dieta.tbdpnlBendras.getSelectedIndex());
	}

	// Weight 10 kg; the dish's calcium needs 1.25 portions, so it takes 2, and the cheap rice covers
	// the calories left: 347 - 2*100 = 500*0.294. The cake costs more per calorie and stays out.
	@Test
	void nextComputesTheOptimalDiet() throws Exception
	{
		String ryziai = "Ryziai,0,0,0,50,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,5,0,10";
		String tortas = "Tortas,0,0,0,100,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,5,0,100";
		ikelkEilutes(ryziai, "Troskinys,10,10,10,10,1,10,10,1,1,1,1,1,0,80,100,100,100,0,1,5,1,20", tortas);
		edt(() -> {
			dieta.txtfldWeight.setText("10");
			// Both steps run in one event-thread call: first the products are checked, then the
			// diet is computed and the results tab opens.
			dieta.btnNext1.doClick();
			dieta.btnNext2.doClick();
		});
		assertEquals(2, dieta.tbdpnlBendras.getSelectedIndex());
		StringTableModel rezultatai = dieta.tblmdlRezultatai;
		assertEquals(2, rezultatai.getRowCount());
		assertEquals("Ryziai", rezultatai.getValueAt(0, 0));
		assertEquals(0.294, Double.parseDouble(rezultatai.getValueAt(0, 1).toString()), 1e-6);
		assertEquals("Troskinys", rezultatai.getValueAt(1, 0));
		assertEquals(2, Double.parseDouble(rezultatai.getValueAt(1, 1).toString()), 1e-6);
		assertEquals(347, Double.parseDouble(dieta.lblCaloriesTotal.getText()), 1e-6);
		assertEquals(200, Double.parseDouble(dieta.lblProteinsTotal.getText()), 1e-6);
		assertEquals(200, Double.parseDouble(dieta.lblFatsTotal.getText()), 1e-6);
		assertEquals(200, Double.parseDouble(dieta.lblCarbohydratesTotal.getText()), 1e-6);

		// B3, B6 or B12 at 0.1 a portion needs 1.8, 2 or 6 / 0.1 portions; calories need only 4
		String[] vitaminaiB = {"0.01,1,1", "1,0.01,1", "1,1,0.01"};
		int[] porcijos = {18, 20, 60};
		for (int k = 0; k < 3; k++)
		{
			// Puts the three values into columns 10 to 12, lowering one B vitamin per pass. The
			// file has a single product, so its portion count is result row 0.
			ikelkEilutes("Troskinys,10,10,10,10,1,10,10,1,1," + vitaminaiB[k] + ",0,80,100,100,100,0,1,5,1,20");
			edt(() -> {
				dieta.btnNext1.doClick();
				dieta.btnNext2.doClick();
			});
			assertEquals(porcijos[k], Double.parseDouble(dieta.tblmdlRezultatai.getValueAt(0, 1).toString()), 1e-6);
		}

		// No product has vitamin A
		ikelkEilutes(ryziai, "Troskinys,10,10,10,10,0,10,10,1,1,1,1,1,0,80,100,100,100,0,1,5,1,20", tortas);
		edt(() -> {
			dieta.btnNext1.doClick();
			dieta.btnNext2.doClick();
		});
		assertEquals("Neimanoma patenkinti sanitariniu normu !!!", dieta.lblStatus.getText());
		// The table is emptied rather than keeping the rows from the previous run.
		assertEquals(0, dieta.tblmdlRezultatai.getRowCount());
	}
}
