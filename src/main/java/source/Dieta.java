/*
 * Runs a Swing applet in which a product table is filled either from a comma-separated file next
 * to the applet's code base or by hand, and is then turned into a linear program that lp_solve
 * solves. The listener classes pass each button press and table click to one handler method. The
 * product table model is the shared store that those handlers edit. Pressing btnNext1 runs
 * formProduct, which parses every row into produktai and sets productCount and duomenuKlaida.
 * btnNext2 reads those fields and the norm fields on the second tab, builds one column per product
 * and one lower-bound row per nutrient, and shows the nonzero amounts and four totals on the third
 * tab.
 */
package source;

import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.models.StringComboBoxModel;
import com.symantec.itools.javax.swing.models.StringTableModel;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

import lpsolve.LpSolve;
import lpsolve.LpSolveException;

import symantec.itools.lang.Context;

/**
 * Every widget is a package-private field, so the inner listener classes and the handler methods
 * reach them directly. Each container uses a null layout and places its children only by the
 * setBounds calls in init and initComponents.
 */
public class Dieta extends JApplet
{

	/**
	 * Number of rows formProduct last read from the table, and so the number of lp_solve columns.
	 * It stays 0 until btnNext1 is first pressed, which makes btnNext2 report that there is no
	 * data.
	 */
	int productCount;
	/**
	 * Set by formProduct when a row has an unparsable number or a look, taste or dish value out of
	 * range. While it is true, both next buttons refuse to go on.
	 */
	public boolean duomenuKlaida;
    /**
     * Data file name relative to the applet's code base. btnOK overwrites it with the dialog text
     * before btnLoad builds the URL from it.
     */
    String failas;
    /**
     * Products parsed from the table by formProduct, rebuilt on every call. Entry i matches table
     * row i and lp_solve column i+1.
     */
    Product produktai[];
    	

    // Apribojimu tipu kodai (naudojami addConstraint)
    static final short LE = 0;
    static final short EQ = 1;
    /**
     * Only GE is ever passed to addConstraint below, so each nutrient row is added as a lower
     * bound on the sum of coefficient times amount.
     */
    static final short GE = 2;
    static final short OF = 3;
    
    
	/**
	 * Creates every component before any text, bounds or listener is set, because the layout code
	 * that follows refers to fields on all three tabs and on the dialog. Listeners are attached at
	 * the very end.
	 */
	public void init()
	{
		productCount=0;

		txtfldVitaB2 = new JTextField();
		txtfldVitaB3 = new JTextField();
		txtfldVitaB6 = new JTextField();
		txtfldVitaB12 = new JTextField();
		txtfldVitaPP = new JTextField();
		txtfldMCA = new JTextField();
		txtfldMNa = new JTextField();
		txtfldMS = new JTextField();
		txtfldMP = new JTextField();
		txtfldMCL = new JTextField();
		JLabelB22 = new JLabel();
		JLabelB33 = new JLabel();
		JLabelB66 = new JLabel();
		JLabelB122 = new JLabel();
		JLabelPP = new JLabel();
		JLabelCa2 = new JLabel();
		JLabelNa2 = new JLabel();
		JLabelS2 = new JLabel();
		JLabelP2 = new JLabel();
		JLabelCl2 = new JLabel();
        // Starting state: no data error yet, and the default file name equals the text preset in
        // the dialog field, so pressing OK unchanged keeps it.
        duomenuKlaida = false;
        failas="duom";
        // The file dialog and its three children are created here and laid out near the end of
        // init.
        dlgFailas = new JDialog();
        lblFailas = new JLabel("Iveskite duomenu failo varda");
        txtfldFailas = new JTextField("duom");
        btnOK = new JButton("OK");
		tbdpnlBendras = new JTabbedPane();
		pnlDuomenys = new JPanel();
		scrlpnLentele = new JScrollPane();
		tblLentele = new JTable();
		lblLentelesPav = new JLabel();
		lblRedagavimas = new JLabel();
		lblName = new JLabel();
		txtfldName = new JTextField();
		lblPrice = new JLabel();
		txtfldPrice = new JTextField();
		lblCalories = new JLabel();
		txtfldCalories = new JTextField();
		lblProteins = new JLabel();
		txtfldProteins = new JTextField();
		lblFats = new JLabel();
		txtfldFats = new JTextField();
		lblCarbohydrates = new JLabel();
		txtfldCarbohydrates = new JTextField();
		lblLook = new JLabel();
		cmbbxLook = new JComboBox<>();
		lblTaste = new JLabel();
		cmbbxTaste = new JComboBox<>();
		btnLoad = new JButton();
		btnNew = new JButton();
		btnUpdate = new JButton();
		btnNext1 = new JButton();
		btnDelete = new JButton();
		chkbxDish = new JCheckBox();
		lblDish = new JLabel();
		JLabelA = new JLabel();
		JLabelE = new JLabel();
		JLabelC = new JLabel();
		JLabelB1 = new JLabel();
		txtfldVitaA = new JTextField();
		txtfldVitaE = new JTextField();
		txtfldVitaC = new JTextField();
		txtfldVitaB1 = new JTextField();
		pnlPageidavimai = new JPanel();
		txtfldWeight = new JTextField();
		lblWeight = new JLabel();
		btnNext2 = new JButton();
		cmbbxOptimization = new JComboBox<>();
		lblOptimization = new JLabel();
		// This call has to come after pnlPageidavimai is constructed, because initComponents adds
		// the norm fields and labels to that panel. Calling it any earlier would dereference a
		// null panel.
		initComponents();
		lblImportance = new JLabel();
		cmbbxImportance = new JComboBox<>();
		lblNuoziura = new JLabel();
		JLabel10 = new JLabel();
		JLabel11 = new JLabel();
		JLabel12 = new JLabel();
		JLabel13 = new JLabel();
		JLabel14 = new JLabel();
		JLabel15 = new JLabel();
		pnlRezultatai = new JPanel();
		scrlpnRezultatai = new JScrollPane();
		tblRezultatai = new JTable();
		lblCaloriesTotalPav = new JLabel();
		lblProteinsTotalPav = new JLabel();
		lblFatsTotalPav = new JLabel();
		lblCarbohydratesTotalPav = new JLabel();
		lblCaloriesTotal = new JLabel();
		lblProteinsTotal = new JLabel();
		lblFatsTotal = new JLabel();
		lblCarbohydratesTotal = new JLabel();
		tblmdlLentele = new StringTableModel();
		cmbbxmdlLook = new StringComboBoxModel();
		cmbbxmdlTaste = new StringComboBoxModel();
		cmbbxmdlProteinsW = new StringComboBoxModel();
		cmbbxmdlfatsW = new StringComboBoxModel();
		cmbbxmdlCarbohydratesW = new StringComboBoxModel();
		cmbbxmdlCaloriesW = new StringComboBoxModel();
		lineBorder1 = new LineBorder();
		tblmdlRezultatai = new StringTableModel();
		cmbbxmdlOptimize = new StringComboBoxModel();
		cmbbxmdlBias = new StringComboBoxModel();
		lblStatus = new JLabel();
		cmbbxmdlILook = new StringComboBoxModel();
		cmbbxmdlITaste = new StringComboBoxModel();
		cmbbxmdlIPrice = new StringComboBoxModel();
		cmbbxmdlImportance = new StringComboBoxModel();
		jTabbedPane1 = new JTabbedPane();

		Context.setApplet(this);
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
		// With a null layout, each child's position and size come only from its setBounds call, so
		// moving a widget means changing its coordinates by hand.
		getContentPane().setLayout(null);
		setSize(780, 650);
		getContentPane().add(tbdpnlBendras);
		tbdpnlBendras.setBounds(12, 12, 760, 560);

		pnlDuomenys.setLayout(null);
		// The order of the three tbdpnlBendras.add calls fixes the tab indices 0, 1 and 2.
		// setTitleAt and every setSelectedIndex call rely on those indices.
		tbdpnlBendras.add(pnlDuomenys);
		pnlDuomenys.setBounds(2, 27, 727, 474);
		pnlDuomenys.setVisible(false);
		scrlpnLentele.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrlpnLentele.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrlpnLentele.setOpaque(true);
		pnlDuomenys.add(scrlpnLentele);
		scrlpnLentele.setBounds(10, 33, 708, 168);
		// The table displays tblmdlLentele, and the handlers read and change the model. The table
		// itself is used only for its selected row index.
		tblLentele.setModel(tblmdlLentele);
		scrlpnLentele.getViewport().add(tblLentele);
		tblLentele.setBounds(0, 0, 690, 0);
		lblLentelesPav.setText("Produktai");
		pnlDuomenys.add(lblLentelesPav);
		lblLentelesPav.setBounds(10, 9, 200, 12);
		lblRedagavimas.setText("Duomenu apie produkta ivedimas");
		pnlDuomenys.add(lblRedagavimas);
		lblRedagavimas.setBounds(20, 213, 300, 24);
		lblName.setText("Pavadinimas");
		pnlDuomenys.add(lblName);
		lblName.setForeground(new Color(102, 102, 153));
		lblName.setBounds(240, 249, 100, 24);
		pnlDuomenys.add(txtfldName);
		txtfldName.setBounds(320, 249, 130, 24);
		lblPrice.setText("Kaina");
		pnlDuomenys.add(lblPrice);
		lblPrice.setBounds(22, 280, 100, 24);
		pnlDuomenys.add(txtfldPrice);
		txtfldPrice.setBounds(130, 280, 50, 24);
		lblCalories.setText("Kalorijos");
		pnlDuomenys.add(lblCalories);
		lblCalories.setBounds(22, 370, 96, 24);
		pnlDuomenys.add(txtfldCalories);
		txtfldCalories.setBounds(130, 370, 50, 24);
		lblProteins.setText("Baltimai");
		pnlDuomenys.add(lblProteins);
		lblProteins.setBounds(22, 310, 96, 24);
		pnlDuomenys.add(txtfldProteins);
		txtfldProteins.setBounds(130, 310, 50, 24);
		lblFats.setText("Riebalai");
		pnlDuomenys.add(lblFats);
		lblFats.setBounds(22, 340, 96, 24);
		pnlDuomenys.add(txtfldFats);
		txtfldFats.setBounds(130, 340, 50, 24);
		lblCarbohydrates.setText("Angliavandenis");
		pnlDuomenys.add(lblCarbohydrates);
		lblCarbohydrates.setBounds(22, 400, 96, 24);
		pnlDuomenys.add(txtfldCarbohydrates);
		txtfldCarbohydrates.setBounds(130, 400, 50, 24);
		lblLook.setText("Isvaizda");
		pnlDuomenys.add(lblLook);
		lblLook.setBounds(690, 380, 84, 24);
		// Look and taste offer the strings 1 to 10, which matches the range formProduct accepts:
		// above 0 and below 11.
		cmbbxLook.setModel(new DefaultComboBoxModel<>(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}));
		pnlDuomenys.add(cmbbxLook);
		cmbbxLook.setBounds(690, 400, 50, 24);
		lblTaste.setText("Skonis");
		pnlDuomenys.add(lblTaste);
		lblTaste.setBounds(690, 320, 84, 24);
		cmbbxTaste.setModel(new DefaultComboBoxModel<>(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}));
		cmbbxTaste.setMaximumRowCount(6);
		pnlDuomenys.add(cmbbxTaste);
		cmbbxTaste.setBounds(690, 340, 50, 24);
		btnLoad.setText("Duomenu ivedimas is failo");
		// Action command strings are set but never read, because SymAction picks handlers by
		// comparing event sources.
		btnLoad.setActionCommand("Atidaryti faila");
		pnlDuomenys.add(btnLoad);
		btnLoad.setBounds(10, 500, 200, 24);
		btnNew.setText("Naujas produktas");
		btnNew.setActionCommand("NAujas produktas");
		pnlDuomenys.add(btnNew);
		btnNew.setBounds(215, 500, 150, 24);
		btnUpdate.setText("Atnaujinti produkta");
		btnUpdate.setActionCommand("Atnaujinti produkta");
		pnlDuomenys.add(btnUpdate);
		btnUpdate.setBounds(370, 500, 150, 24);
		btnNext1.setText("Toliau >>");
		btnNext1.setActionCommand("Toliau >>");
		pnlDuomenys.add(btnNext1);
		btnNext1.setBounds(664, 500, 78, 23);
		btnDelete.setText("Istrinti produkta");
		btnDelete.setActionCommand("Istrinti produkta");
		pnlDuomenys.add(btnDelete);
		btnDelete.setBounds(527, 500, 132, 24);
		// A checked box marks the product as a dish. It is written as 1 or 0 into column 21 and
		// makes that product's lp_solve column integer.
		pnlDuomenys.add(chkbxDish);
		chkbxDish.setForeground(new Color(102, 102, 153));
		chkbxDish.setBounds(720, 460, 72, 19);
		lblDish.setText("Patiekalas");
		pnlDuomenys.add(lblDish);
		lblDish.setBounds(650, 460, 72, 19);
		JLabelA.setText("Vitaminas A");
		pnlDuomenys.add(JLabelA);
		JLabelA.setBounds(210, 280, 98, 26);
		JLabelE.setText("Vitaminas E");
		pnlDuomenys.add(JLabelE);
		JLabelE.setBounds(210, 310, 100, 25);
		JLabelC.setText("Vitaminas C");
		pnlDuomenys.add(JLabelC);
		JLabelC.setBounds(210, 340, 107, 26);
		JLabelB1.setText("Vitaminas B1");
		pnlDuomenys.add(JLabelB1);
		JLabelB1.setBounds(210, 370, 99, 27);
		pnlDuomenys.add(txtfldVitaA);
		txtfldVitaA.setBounds(300, 280, 50, 24);
		pnlDuomenys.add(txtfldVitaE);
		txtfldVitaE.setBounds(300, 310, 50, 24);
		pnlDuomenys.add(txtfldVitaC);
		txtfldVitaC.setBounds(300, 340, 50, 24);
		pnlDuomenys.add(txtfldVitaB1);
		txtfldVitaB1.setBounds(300, 370, 50, 24);
		JLabelB22.setText("Vitaminas B2");
		pnlDuomenys.add(JLabelB22);
		JLabelB22.setBounds(210, 400, 98, 26);
		JLabelB33.setText("Vitaminas B3");
		pnlDuomenys.add(JLabelB33);
		JLabelB33.setBounds(370, 280, 100, 25);
		JLabelB66.setText("Vitaminas B6");
		pnlDuomenys.add(JLabelB66);
		JLabelB66.setBounds(370, 310, 107, 26);
		JLabelB122.setText("Vitaminas B12");
		pnlDuomenys.add(JLabelB122);
		JLabelB122.setBounds(370, 340, 99, 27);
		pnlDuomenys.add(txtfldVitaB2);
		txtfldVitaB2.setBounds(300, 400, 50, 24);
		pnlDuomenys.add(txtfldVitaB3);
		txtfldVitaB3.setBounds(460, 280, 50, 24);
		pnlDuomenys.add(txtfldVitaB6);
		txtfldVitaB6.setBounds(460, 310, 50, 24);
		pnlDuomenys.add(txtfldVitaB12);
		txtfldVitaB12.setBounds(460, 340, 50, 24);
		JLabelPP.setText("Vitaminas PP");
		pnlDuomenys.add(JLabelPP);
		JLabelPP.setBounds(370, 370, 98, 26);
		JLabelCa2.setText("Mineralas Ca");
		pnlDuomenys.add(JLabelCa2);
		JLabelCa2.setBounds(370, 400, 100, 25);
		JLabelNa2.setText("Mineralas Na");
		pnlDuomenys.add(JLabelNa2);
		JLabelNa2.setBounds(530, 280, 107, 26);
		JLabelS2.setText("Mineralas S");
		pnlDuomenys.add(JLabelS2);
		JLabelS2.setBounds(530, 310, 99, 27);
		pnlDuomenys.add(txtfldVitaPP);
		txtfldVitaPP.setBounds(460, 370, 50, 24);
		pnlDuomenys.add(txtfldMCA);
		txtfldMCA.setBounds(460, 400, 50, 24);
		pnlDuomenys.add(txtfldMNa);
		txtfldMNa.setBounds(620, 280, 50, 24);
		pnlDuomenys.add(txtfldMS);
		txtfldMS.setBounds(620, 310, 50, 24);
		JLabelP2.setText("Mineralas P");
		pnlDuomenys.add(JLabelP2);
		JLabelP2.setBounds(530, 340, 98, 26);
		JLabelCl2.setText("Mineralas Cl");
		pnlDuomenys.add(JLabelCl2);
		JLabelCl2.setBounds(530, 370, 100, 25);
		pnlDuomenys.add(txtfldMP);
		txtfldMP.setBounds(620, 340, 50, 24);
		pnlDuomenys.add(txtfldMCL);
		txtfldMCL.setBounds(620, 370, 50, 24);

		pnlPageidavimai.setLayout(null);
		tbdpnlBendras.add(pnlPageidavimai);
		pnlPageidavimai.setEnabled(false);
		pnlPageidavimai.setBounds(2, 27, 727, 474);
		pnlPageidavimai.setVisible(false);
		// Default body mass in kilograms. btnNext2 multiplies the four per-kilogram norms by this
		// value.
		txtfldWeight.setText("70");
		pnlPageidavimai.add(txtfldWeight);
		txtfldWeight.setBounds(22, 141, 159, 29);
		lblWeight.setText("Zmogaus svoris, kg");
		pnlPageidavimai.add(lblWeight);
		lblWeight.setBounds(22, 116, 108, 24);
		btnNext2.setText("Toliau >>");
		btnNext2.setActionCommand("Toliau >>");
		pnlPageidavimai.add(btnNext2);
		btnNext2.setBounds(634, 441, 84, 22);
		cmbbxOptimization.setModel(cmbbxmdlOptimize);
		cmbbxOptimization.setBounds(22, 69, 161, 28);
		lblOptimization.setText("Optimizuojam ");
		pnlPageidavimai.add(lblOptimization);
		lblOptimization.setBounds(22, 45, 177, 25);
		lblImportance.setText("Grozio Faktorius");
		pnlPageidavimai.add(lblImportance);
		lblImportance.setBounds(22, 199, 240, 24);
		// The selected index plus one, so 1 to 10, scales the calorie term of each product's
		// objective coefficient in btnNext2.
		cmbbxImportance.setModel(new DefaultComboBoxModel<>(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}));
		pnlPageidavimai.add(cmbbxImportance);
		cmbbxImportance.setBounds(22, 237, 159, 29);
		lblNuoziura.setText("jusu nuoziura");
		pnlPageidavimai.add(lblNuoziura);
		lblNuoziura.setBounds(22, 213, 162, 26);

		pnlRezultatai.setLayout(null);
		pnlRezultatai.setEnabled(false);
		tbdpnlBendras.add(pnlRezultatai);
		pnlRezultatai.setBounds(2, 27, 727, 474);
		pnlRezultatai.setVisible(false);
		scrlpnRezultatai.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrlpnRezultatai.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrlpnRezultatai.setOpaque(true);
		pnlRezultatai.add(scrlpnRezultatai);
		scrlpnRezultatai.setBounds(10, 57, 408, 168);
		tblRezultatai.setModel(tblmdlRezultatai);
		tblRezultatai.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrlpnRezultatai.getViewport().add(tblRezultatai);
		tblRezultatai.setBounds(0, 0, 390, 0);
		lblCaloriesTotalPav.setText("Kaloriju kiekiu suma:");
		pnlRezultatai.add(lblCaloriesTotalPav);
		lblCaloriesTotalPav.setBounds(15, 249, 150, 25);
		lblProteinsTotalPav.setText("Proteinu kiekiu suma:");
		pnlRezultatai.add(lblProteinsTotalPav);
		lblProteinsTotalPav.setBounds(15, 276, 150, 25);
		lblFatsTotalPav.setText("Riebalu kieku suma:");
		pnlRezultatai.add(lblFatsTotalPav);
		lblFatsTotalPav.setBounds(15, 303, 150, 25);
		lblCarbohydratesTotalPav.setText("Angliavandeniu kiekiu suma:");
		pnlRezultatai.add(lblCarbohydratesTotalPav);
		lblCarbohydratesTotalPav.setBounds(15, 330, 150, 25);
		// The totals start at 0. btnNext2 overwrites them with an optimum's sums, or blanks them
		// when no optimum is found.
		lblCaloriesTotal.setText("0");
		pnlRezultatai.add(lblCaloriesTotal);
		lblCaloriesTotal.setBounds(166, 249, 252, 24);
		lblProteinsTotal.setText("0");
		pnlRezultatai.add(lblProteinsTotal);
		lblProteinsTotal.setBounds(166, 276, 252, 24);
		lblFatsTotal.setText("0");
		pnlRezultatai.add(lblFatsTotal);
		lblFatsTotal.setBounds(166, 303, 252, 24);
		lblCarbohydratesTotal.setText("0");
		pnlRezultatai.add(lblCarbohydratesTotal);
		lblCarbohydratesTotal.setBounds(166, 330, 252, 24);

		// Tab 0 is shown first. The titles are set by index, which needs all three panels added
		// beforehand.
		tbdpnlBendras.setSelectedComponent(pnlDuomenys);
		tbdpnlBendras.setSelectedIndex(0);
		tbdpnlBendras.setTitleAt(0, "Produktai");
		tbdpnlBendras.setTitleAt(1, "Parametrai");
		tbdpnlBendras.setTitleAt(2, "Optimali dieta");
		// This header fixes the 23 column positions that btnNew, btnUpdate,
		// tblLentele_mouseClicked and formProduct all address by number: 0 is the name, 1 to 18
		// the nutrients, 19 taste, 20 look, 21 the dish flag and 22 the price.
		tblmdlLentele.setColumnHeaders("Pavadinimas,Baltymai,Riebalai,Angliavandeniai,kCal,A,E,C,B1,B2,B3,B6,B12,PP,Ca,Na,S,P,Cl,Skonis,Vaizdas,Patiekalas,Kaina");
		// Each result row is one comma-separated string of a product name and its amount, built in
		// btnNext2.
		tblmdlRezultatai.setColumnHeaders("Name, Amount");
		lblStatus.setBorder(lineBorder1);
		getContentPane().add(lblStatus);
		lblStatus.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
		lblStatus.setBounds(12, 560, 732, 60);

		// The dialog is modal, so the show() call in btnLoad blocks until btnOK disposes the
		// dialog. failas is therefore read only after the user confirms.
		dlgFailas.setModal(true);
		dlgFailas.setBounds(200, 200, 225, 170);
		dlgFailas.setName("Data file name input");
		dlgFailas.getContentPane().setLayout(null);
		lblFailas.setBounds(10, 10, 200, 30);
		dlgFailas.getContentPane().add(lblFailas);
		txtfldFailas.setBounds(10, 40, 200, 30);
		dlgFailas.getContentPane().add(txtfldFailas);
		btnOK.setBounds(80, 80, 60, 30);
		dlgFailas.getContentPane().add(btnOK);

		// One listener instance of each kind serves every source registered with it. Each listener
		// compares event.getSource() against the fields to pick the handler.
		SymMouse aSymMouse = new SymMouse(this);
		tblLentele.addMouseListener(aSymMouse);
		SymAction lSymAction = new SymAction();
		btnLoad.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		btnNext2.addActionListener(lSymAction);
		btnNext1.addActionListener(lSymAction);
		cmbbxOptimization.addItemListener(lSymItem);
		btnNew.addActionListener(lSymAction);
		btnUpdate.addActionListener(lSymAction);
		btnDelete.addActionListener(lSymAction);
		btnOK.addActionListener(lSymAction);
	}

	JTabbedPane tbdpnlBendras;
	JPanel pnlDuomenys;
	JScrollPane scrlpnLentele;
	JTable tblLentele;
	JLabel lblLentelesPav;
	JLabel lblRedagavimas;
	JLabel lblName;
	JTextField txtfldName;
	JLabel lblPrice;
	JTextField txtfldPrice;
	JLabel lblCalories;
	JTextField txtfldCalories;
	JLabel lblProteins;
	JTextField txtfldProteins;
	JLabel lblFats;
	JTextField txtfldFats;
	JLabel lblCarbohydrates;
	JTextField txtfldCarbohydrates;
	JLabel lblLook;
	JComboBox cmbbxLook;
	JLabel lblTaste;
	JComboBox cmbbxTaste;
	JButton btnLoad;
	JButton btnNew;
	JButton btnUpdate;
	JButton btnNext1;
	JButton btnDelete;
	JCheckBox chkbxDish;
	JLabel lblDish;
	JLabel JLabelA;
	JLabel JLabelE;
	JLabel JLabelC;
	JLabel JLabelB1;
	JLabel JLabelB22;
	JLabel JLabelB33;
	JLabel JLabelB66;
	JLabel JLabelB122;
	JLabel JLabelPP;
	JLabel JLabelCa2;
	JLabel JLabelNa2;
	JLabel JLabelS2;
	JLabel JLabelP2;
	JLabel JLabelCl2;
	JTextField txtfldVitaA;
	JTextField txtfldVitaE;
	JTextField txtfldVitaC;
	JTextField txtfldVitaB1;
	JTextField txtfldWeight;
	JTextField txtfldVitaB2;
	JTextField txtfldVitaB3;
	JTextField txtfldVitaB6;
	JTextField txtfldVitaB12;
	JTextField txtfldVitaPP;
	JTextField txtfldMCA;
	JTextField txtfldMNa;
	JTextField txtfldMS;
	JTextField txtfldMP;
	JTextField txtfldMCL;
	JPanel pnlPageidavimai;
	JLabel lblWeight;
	JButton btnNext2;
	JComboBox cmbbxOptimization;
	JLabel lblOptimization;
	JLabel lblImportance;
	JComboBox cmbbxImportance;
	JLabel lblNuoziura;
	JLabel JLabel10;
	JLabel JLabel11;
	JLabel JLabel12;
	JLabel JLabel13;
	JLabel JLabel14;
	JLabel JLabel15;
	JPanel pnlRezultatai;
	JScrollPane scrlpnRezultatai;
	JTable tblRezultatai;
	JLabel lblCaloriesTotalPav;
	JLabel lblProteinsTotalPav;
	JLabel lblFatsTotalPav;
	JLabel lblCarbohydratesTotalPav;
	JLabel lblCaloriesTotal;
	JLabel lblProteinsTotal;
	JLabel lblFatsTotal;
	JLabel lblCarbohydratesTotal;
	StringTableModel tblmdlLentele;
	StringComboBoxModel cmbbxmdlLook;
	StringComboBoxModel cmbbxmdlTaste;
	StringComboBoxModel cmbbxmdlProteinsW;
	StringComboBoxModel cmbbxmdlfatsW;
	StringComboBoxModel cmbbxmdlCarbohydratesW;
	StringComboBoxModel cmbbxmdlCaloriesW;
	LineBorder lineBorder1;
	StringTableModel tblmdlRezultatai;
	StringComboBoxModel cmbbxmdlOptimize;
	StringComboBoxModel cmbbxmdlBias;
	JLabel lblStatus;
	StringComboBoxModel cmbbxmdlILook;
	StringComboBoxModel cmbbxmdlITaste;
	StringComboBoxModel cmbbxmdlIPrice;
	StringComboBoxModel cmbbxmdlImportance;
	private JTextField ReikiaAngl;
	private JTextField ReikiaBalt;
	private JTextField ReikiaFosf;
	private JTextField ReikiaKal;
	private JTextField ReikiaKalc;
	private JTextField ReikiaNatr;
	private JTextField ReikiaRieb;
	private JTextField ReikiaSer;
	private JTextField ReikiaVitA;
	private JTextField ReikiaVitB1;
	private JTextField ReikiaVitB12;
	private JTextField ReikiaVitB2;
	private JTextField ReikiaVitB3;
	private JTextField ReikiaVitB6;
	private JTextField ReikiaVitC;
	private JTextField ReikiaVitE;
	private JLabel lblReikiaKal;
	private JLabel lblReikiaVitB2;
	private JLabel lblReikiaVitB3;
	private JLabel lblReikiaVitB6;
	private JLabel lblReikiaKalc;
	private JLabel lblReikiaNatr;
	private JLabel lblReikiaSer;
	private JLabel lblReikiaFosf;
	private JLabel lblVienamKgReikia;
	private JLabel lblZmoguiReikia;
	private JLabel lblReikiaAngl;
	private JLabel lblReikiaVitE;
	private JLabel lblReikiaBalt;
	private JLabel lblReikiaRieb;
	private JLabel lblReikiaVitA;
	private JLabel lblReikiaVitC;
	private JLabel lblReikiaVitB12;
	private JLabel lblReikiaVitB1;
	private JTabbedPane jTabbedPane1;
	
   JDialog dlgFailas;
    JLabel lblFailas;
	JTextField txtfldFailas;
	JButton btnOK;

	/**
	 * A static nested class, so it gets the applet through its constructor rather than from an
	 * enclosing instance. Only clicks whose source is the product table are passed on.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter
	{
		final Dieta applet;

		SymMouse(Dieta applet)
		{
			this.applet = applet;
		}

		public void mouseClicked(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == applet.tblLentele)
				applet.tblLentele_mouseClicked(event);
		}
	}


	/**
	 * An inner class, so it reads the button fields of the enclosing applet directly and calls
	 * that applet's handlers.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == btnLoad)
				btnLoad_actionPerformed(event);
			else if (object == btnNext2)
				btnNext2_actionPerformed(event);
			
            // The two if chains test different buttons, and an event has a single source, so at
            // most one handler runs per event.
            if (object == btnNext1)
				btnNext1_actionPerformed(event);
			else if (object == btnOK)
				btnOK_actionPerformed(event);
			else if (object == btnNew)
				btnNew_actionPerformed(event);
			else if (object == btnUpdate)
				btnUpdate_actionPerformed(event);
			else if (object == btnDelete)
				btnDelete_actionPerformed(event);
		}
	}

	/**
	 * Only the optimisation combo is registered with this listener. Its change events go to
	 * cmbbxOptimization_itemStateChanged.
	 */
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == cmbbxOptimization)
				cmbbxOptimization_itemStateChanged(event);
		}
	}


/**
 * Resets the editor fields after an add, update or delete. Index -1 leaves both combos with no
 * selection, so getSelectedItem returns null until the user picks a value again.
 */
void Clear()
{
	txtfldName.setText("");
	txtfldPrice.setText("");
	txtfldCalories.setText("");
	txtfldProteins.setText("");
	txtfldFats.setText("");
	txtfldCarbohydrates.setText("");
	txtfldVitaA.setText("");
	txtfldVitaE.setText("");
	txtfldVitaC.setText("");
	txtfldVitaB1.setText("");
	txtfldVitaB2.setText("");
	txtfldVitaB3.setText("");
	txtfldVitaB6.setText("");
	txtfldVitaB12.setText("");
	txtfldMCA.setText("");
	txtfldMNa.setText("");
    txtfldMS.setText("");
    txtfldVitaPP.setText("");
    txtfldMP.setText("");
    txtfldMCL.setText("");
	cmbbxLook.setSelectedIndex(-1);
	cmbbxTaste.setSelectedIndex(-1);
	chkbxDish.setSelected(false);
}

	/**
	 * Takes the view's selected row index and uses it directly as a model index. The two line up
	 * because this code sets no sorter on the table.
	 */
	void btnDelete_actionPerformed(java.awt.event.ActionEvent event)
	{
		int nr;
		nr=tblLentele.getSelectedRow();
		tblmdlLentele.removeRow(nr);
		Clear();
		
	}

	/**
	 * Asks for a file name in the modal dialog, opens that file under the applet's code base and
	 * passes its rows to the product model. Each failure is written to lblStatus rather than
	 * thrown.
	 */
	void btnLoad_actionPerformed(java.awt.event.ActionEvent event)
	{
		dlgFailas.show();
    	int sk;
		URL fileURL=null;
		InputStream input;
		BufferedReader duomenuSrautas=null;
		String s="";
		sk=0;
	    try
    	{
      	 	// Plain string concatenation, so failas is treated as a path relative to the code base
      	 	// directory. With the default name, the file called duom beside the applet is read.
      	 	fileURL = new URL(getCodeBase()+failas);
	    }
    	catch (MalformedURLException e) {}
    	try
    	{
    		// openStream fails here when the file cannot be reached. The method then returns with
    		// the table untouched.
    		input = fileURL.openStream();
    		duomenuSrautas=new BufferedReader(new InputStreamReader(input));
    		lblStatus.setText("File "+fileURL.toString()+" opened");
    	}
    	catch (IOException ex) {
    		lblStatus.setText("Error opening file: "+fileURL.toString());
    		return;
    	}
    	try
    	{
    		s=duomenuSrautas.readLine();
    		// The first line gives the number of product rows that follow, and each following line
    		// becomes one comma-separated table row. A missing or non-numeric count closes the file
    		// and leaves the table as it was.
    		sk = Integer.parseInt(s);
    	}
    	catch (IOException ex) {
    		lblStatus.setText("Wrong data file.");
    	}
    	catch (NumberFormatException ex) {
    		lblStatus.setText("Wrong data file.");
    		try
    		{
    			duomenuSrautas.close();
    		}
    		catch (IOException e) {}
    		return;
    	}
		// After the IOException branch sk is still 0, so the array is empty and the loop below
		// reads nothing.
		String[] strduom= new String[sk];
    	try
    	{
    		// Reads exactly sk lines. If the stream ends early, readLine returns null for the
    		// remaining entries.
    		for(int i=0;i<sk;i++)
    		{
        		strduom[i]=duomenuSrautas.readLine();
    		}
    		tblmdlLentele.setItems(strduom);
		}
		catch (IOException ex) {
    		lblStatus.setText("Wrong data file.");
    	}
    	// Every path that gets past the open step reaches this close, apart from the number-format
    	// branch, which closes the stream itself.
    	try
    	{
    		duomenuSrautas.close();
    	}
    	catch (IOException ex) {
    		lblStatus.setText("File closing failure.");
    	}
	}

	/**
	 * Appends the editor contents as one new product row. No number is checked here; bad values
	 * only surface later, when formProduct parses the table.
	 */
	void btnNew_actionPerformed(java.awt.event.ActionEvent event)
	{
		String[] temp= new String[1];
		String tmpPatiekalas="";
		try
		{
			// The dish flag is stored as the string 1 or 0, the only values formProduct accepts in
			// column 21.
			if(chkbxDish.isSelected())
				tmpPatiekalas="1";
			else
				tmpPatiekalas="0";
		// The row is built in the same column order as the table header. Taste and look with
		// nothing selected give null, which the NullPointerException handler turns into a status
		// message.
		temp[0]= txtfldName.getText()+","
		+txtfldProteins.getText()+","
		+txtfldFats.getText()+","
		+txtfldCarbohydrates.getText()+","
		+txtfldCalories.getText()+","
		+txtfldVitaA.getText()+","
		+txtfldVitaE.getText()+","
		+txtfldVitaC.getText()+","
		+txtfldVitaB1.getText()+","
	
		+txtfldVitaB2.getText()+","
		+txtfldVitaB3.getText()+","
		+txtfldVitaB6.getText()+","
		+txtfldVitaB12.getText()+","
		+txtfldVitaPP.getText()+","
		
		+txtfldMCA.getText()+","
		+txtfldMNa.getText()+","
		+txtfldMS.getText()+","
		+txtfldMP.getText()+","
		+txtfldMCL.getText()+","
		
		+cmbbxTaste.getSelectedItem().toString()+","
		+cmbbxLook.getSelectedItem().toString()+","
		+tmpPatiekalas+","
		+txtfldPrice.getText();
		// When the table is empty, setItems fills it with the new row; otherwise the row is
		// appended.
		if(tblLentele.getRowCount()==0)
			tblmdlLentele.setItems(temp);
		else
			tblmdlLentele.addRow(temp[0]);
		// The fields are cleared only after the row was added. When the NullPointerException
		// handler runs instead, they keep what the user typed.
		Clear();
		}
		catch ( NullPointerException ex )
		{
			lblStatus.setText("Please enter all product fields!!!");
		}
	}

	/**
	 * Parses the current table into produktai before moving to the second tab. Table edits made
	 * afterwards reach the solver only if this button is pressed again.
	 */
	void btnNext1_actionPerformed(java.awt.event.ActionEvent event)
	{
	 formProduct(tblmdlLentele);
		// An empty table gives productCount 0. The status shows the message and the tab does not
		// change.
		if (productCount==0)
			lblStatus.setText("No data");
		else
		{
			if (duomenuKlaida==false)
			{
				lblStatus.setText("");
				// pnlPageidavimai was disabled in init; it is enabled here only after a parse with
				// no error.
				pnlPageidavimai.setEnabled(true);
				tbdpnlBendras.setSelectedIndex(1);
			}
			else
				lblStatus.setText("Wrong data.");
		}
	}

	/**
	 * Builds and solves the diet model from the products parsed by the last btnNext1 call and the
	 * norm fields on the second tab, then fills the result tab. The fields read here must have
	 * been set by formProduct first.
	 */
	void btnNext2_actionPerformed(java.awt.event.ActionEvent event)
	{
		String[] rezai;
		int nr;
      // Uses the same guards as btnNext1, and sends the user back to tab 0 when there are no
      // parsed products or the last parse failed.
      if (productCount==0)
      {
      	lblStatus.setText("No data");
      	tbdpnlBendras.setSelectedIndex(0);
      }
      else if (duomenuKlaida)
      {
      	lblStatus.setText("Wrong data.");
      	tbdpnlBendras.setSelectedIndex(0);
      }
      else
      {
		try
		{
			double skonioSvarba;
			// Taste weight in the objective: each taste point lowers a product's coefficient by 10
			// before the clamp at 0.
			skonioSvarba=10.0;
			double weight;
			weight=Double.valueOf(txtfldWeight.getText()).doubleValue();
			// Starts with zero rows and one column per product. Column i+1 holds the amount of
			// produktai[i], and each constraint row is added to the model below.
			LpSolve lpSolve =LpSolve.makeLp(0,productCount);
			for (int i=0;i<productCount;i++)
			{
				// Dish products get integer columns, so the solver can only choose whole portions
				// of them.
				if (produktai[i].getDish()==1)
					lpSolve.setInt(i+1,true);
			}
			// One buffer serves the objective and every constraint. lp_solve's Java row arrays
			// start at index 1, so only data[1] to data[productCount] carry coefficients.
			double[] data= new double[productCount+1];

			double Cal,Fat,Pro,Car,VitC,VitA,MinCa,MinNa,VitE,VitB1,VitB2,VitB6,VitB12,VitB3,Fosf,Sera;
			// The norms are parsed from their text fields on every run. The first four are per
			// kilogram of body mass and are scaled by weight below; the rest are used as they
			// stand.
			Cal=Double.valueOf(ReikiaKal.getText()).doubleValue();
			Fat=Double.valueOf(ReikiaRieb.getText()).doubleValue();			
			Pro=Double.valueOf(ReikiaBalt.getText()).doubleValue();			
			Car=Double.valueOf(ReikiaAngl.getText()).doubleValue();			
			
			VitC=Double.valueOf(ReikiaVitC.getText()).doubleValue();
						
			VitA=Double.valueOf(ReikiaVitA.getText()).doubleValue();
			
			MinCa=Double.valueOf(ReikiaKalc.getText()).doubleValue();
			MinNa=Double.valueOf(ReikiaNatr.getText()).doubleValue();
			
			VitE=Double.valueOf(ReikiaVitE.getText()).doubleValue();
			VitB1=Double.valueOf(ReikiaVitB1.getText()).doubleValue();			
			VitB2=Double.valueOf(ReikiaVitB2.getText()).doubleValue();			
			VitB6=Double.valueOf(ReikiaVitB6.getText()).doubleValue();			
			VitB12=Double.valueOf(ReikiaVitB12.getText()).doubleValue();			
			VitB3=Double.valueOf(ReikiaVitB3.getText()).doubleValue();			
			
			Fosf=Double.valueOf(ReikiaFosf.getText()).doubleValue();			
			Sera=Double.valueOf(ReikiaSer.getText()).doubleValue();
			
			
				
			for (int i=0;i<productCount;i++)
			{		
			// Coefficient = (importance index + 1) × calories / 100 + price − taste × 10. For
			// example, importance index 4, stored calories 2000, price 3 and taste 5 give 5 × 2000
			// / 100 + (3 − 50) = 100 − 47 = 53.
			data[i+1]=((cmbbxImportance.getSelectedIndex()+1)*(produktai[i].calories)/100.0F)+(produktai[i].price-(produktai[i].taste*skonioSvarba));
			// Negative coefficients are raised to 0. Under minimisation, a negative cost would
			// otherwise reward taking more of a cheap, tasty product.
			if (data[i+1]<0.)
				data[i+1]=0.;
			}		
			lpSolve.setObjFn(data);

			// The model now minimises the sum of each coefficient times its product amount.
			lpSolve.setMinim();

			// Every column index is overwritten before each addConstraint, so no coefficient from
			// the objective or an earlier row is carried over.
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getCalories();
			}
			double rhs;
			// For example, the default norm 34.7 and the preset weight of 70 kg give a right-hand
			// side of 2429. This is compared with calorie values that formProduct stored
			// multiplied by 10.
			rhs=Cal*weight;
			lpSolve.addConstraint(data,GE,rhs);

			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getProteins();
			}
			rhs=Pro*weight;
			lpSolve.addConstraint(data,GE,rhs);
			
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getFats();
			}
			rhs=Fat*weight;
			lpSolve.addConstraint(data,GE,rhs);			

			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getCarbohydrates();
			}			
			rhs=Car*weight;
			lpSolve.addConstraint(data,GE,rhs);			

			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getVitC();
			}
			// From here on, the right-hand side is the norm itself, not multiplied by weight.
			// Vitamin PP and chlorine are parsed into each product but get no row.
			rhs=VitC;
			lpSolve.addConstraint(data,GE,rhs);			

			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getVitA();
			}
			rhs=VitA;
			lpSolve.addConstraint(data,GE,rhs);			
			
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getMinCa();
			}
			rhs=MinCa;
			lpSolve.addConstraint(data,GE,rhs);

			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].getMinNa();
			}
			rhs=MinNa;
			lpSolve.addConstraint(data,GE,rhs);
			
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].vitB1;
			}
			rhs=VitB1;
			lpSolve.addConstraint(data,GE,rhs);
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].vitB2;
			}
			rhs=VitB2;
			lpSolve.addConstraint(data,GE,rhs);
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].vitB3;
			}
			rhs=VitB3;
			lpSolve.addConstraint(data,GE,rhs);
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].vitB6;
			}
			rhs=VitB6;
			lpSolve.addConstraint(data,GE,rhs);
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].vitB12;
			}
			rhs=VitB12;
			lpSolve.addConstraint(data,GE,rhs);
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].vitE;
			}
			rhs=VitE;
			lpSolve.addConstraint(data,GE,rhs);
			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].minS;
			}
			rhs=Sera;
			lpSolve.addConstraint(data,GE,rhs);

			for (int i=0;i<productCount;i++)
			{
				data[i+1]=produktai[i].minP;
			}
			rhs=Fosf;
			lpSolve.addConstraint(data,GE,rhs);

			// Only OPTIMAL is treated as a found optimum; any other code clears the result table and
			// sums and reports that the norms cannot be met.
			int rez=lpSolve.solve();
			lblStatus.setForeground(UIManager.getColor("Label.foreground"));
			if (rez==LpSolve.OPTIMAL)
			{
				lblStatus.setText("Optimali Dieta egzistuoja !!!");
				int sk=0;
				// The first pass counts products with a nonzero amount to size rezai. In
				// lp_solve's primal result, the variable values follow the objective and the
				// getNrows() constraint values, hence the index getNrows()+i.
				for (int i=1;i<=lpSolve.getNcolumns();i++)
				{
					if (lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)!=0)
					{
						sk++;
					}	
				}
				// nr is the next free slot in rezai. It advances only for nonzero amounts, so the
				// filled slots match the count from the first pass.
				rezai= new String[sk];
				double sumcal=0.,sumpro=0.,sumfat=0.,sumcar=0.,sumak=0.,sumagr=0.,sumask=0.,sumakv=0.,mase=0;
				nr=0;

				// Writes the solution to lp_solve's own print output. The argument sets how many
				// columns are printed per line.
				lpSolve.printSolution(lpSolve.getNcolumns());
				for (int i=1;i<=lpSolve.getNcolumns();i++)
				{
					if (lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)!=0)
					{
						// Column i maps back to produktai[i-1]. The row text is the name, a comma
						// and the amount printed with Double.toString.
						rezai[nr]=produktai[i-1].getName()+","+Double.toString(lpSolve.getVarPrimalresult(lpSolve.getNrows()+i));
						// Any single product above 0.5 units switches the status label to the
						// warning colour and text; the next run resets the colour.
						if (lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)>0.5)
					    {
					    	lblStatus.setForeground(new Color(204,102,0));
					    	lblStatus.setText("WARNING !!! Galima apsiesti... Paskuj bus laaaaabai blogai !");
					    }	
						// Each total weights a product's stored value, already multiplied by 10,
						// by its amount. An amount of 0.5 with 2000 stored calories adds 1000 to
						// sumcal. Only the first four sums are shown on the tab.
						sumcal+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getCalories();
						sumpro+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getProteins();
						sumfat+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getFats();
						sumcar+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getCarbohydrates();
						sumak+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getPrice();
						sumagr+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getLook();
						sumask+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i)*produktai[i-1].getTaste();
						nr++;	
						mase+=lpSolve.getVarPrimalresult(lpSolve.getNrows()+i);
					}
				}
				// The result table receives only the nonzero rows, in column order.
				tblmdlRezultatai.setItems(rezai);

			lblCaloriesTotal.setText(Double.toString(sumcal));
			lblProteinsTotal.setText(Double.toString(sumpro));
			lblFatsTotal.setText(Double.toString(sumfat));
			lblCarbohydratesTotal.setText(Double.toString(sumcar));

			}
			else 
			{
			// An empty result table and blank totals mark a run with no optimum. The numeric
			// solver code goes to standard output.
			tblmdlRezultatai.setItems(new String[0]);
			lblCaloriesTotal.setText("");
			lblProteinsTotal.setText("");
			lblFatsTotal.setText("");
			lblCarbohydratesTotal.setText("");
			lblStatus.setText("Neimanoma patenkinti sanitariniu normu !!!");
			System.out.println("Klaidos kodas"+rez);		
			}
			// The model is freed once its results are read, on both the optimal and the
			// non-optimal branch.
			lpSolve.deleteLp();
			pnlRezultatai.setEnabled(true);
			// The third tab is shown after every solve that did not throw, whether or not an
			// optimum was found.
			tbdpnlBendras.setSelectedIndex(2);
		}
		
		 catch(LpSolveException le)
 		{
 			// A solver exception prints to standard output and shows its message in the status
 			// label, and the tab does not change.
 			System.out.println(le);
 			lblStatus.setText(le.getMessage());
 		}

		}
	}
	
	/**
	 * Takes the typed name and closes the modal dialog, which lets btnLoad continue past its
	 * show() call.
	 */
	void btnOK_actionPerformed(java.awt.event.ActionEvent event)
	{
		failas = txtfldFailas.getText();
		dlgFailas.dispose();
	}
	void cmbbxOptimization_itemStateChanged(java.awt.event.ItemEvent event)
	{
	}

	/**
	 * Replaces the selected product row with the editor contents, in the same column order that
	 * btnNew uses.
	 */
	void btnUpdate_actionPerformed(java.awt.event.ActionEvent event)
	{
		String tmpPatiekalas;
		// As in btnNew, the dish flag becomes the string 1 or 0.
		if(chkbxDish.isSelected())
			tmpPatiekalas="1";
		else
			tmpPatiekalas="0";
		int nr;
		nr=tblLentele.getSelectedRow();
		// The selected row is removed once the new text is built, and the new text is appended, so
		// the updated product moves to the end of the table. With no selection the index is -1.
		String temp= txtfldName.getText()+","
		+txtfldProteins.getText()+","
		+txtfldFats.getText()+","
		+txtfldCarbohydrates.getText()+","
		+txtfldCalories.getText()+","
		+txtfldVitaA.getText()+","
		+txtfldVitaE.getText()+","
		+txtfldVitaC.getText()+","
		+txtfldVitaB1.getText()+","
	
		+txtfldVitaB2.getText()+","
		+txtfldVitaB3.getText()+","
		+txtfldVitaB6.getText()+","
		+txtfldVitaB12.getText()+","
		+txtfldVitaPP.getText()+","
		
		+txtfldMCA.getText()+","
		+txtfldMNa.getText()+","
		+txtfldMS.getText()+","
		+txtfldMP.getText()+","
		+txtfldMCL.getText()+","
		+cmbbxTaste.getSelectedItem().toString()+","
		+cmbbxLook.getSelectedItem().toString()+","
		+tmpPatiekalas+","
		+txtfldPrice.getText();
		// The removal comes after temp is built, so a null combo selection throws before the table
		// changes and the old row survives.
		tblmdlLentele.removeRow(nr);
		tblmdlLentele.addRow(temp);
		Clear();
	}

	// Cia fumkcija kuri surauna stringu masyva i masyva konkreciu produktu
	void formProduct(StringTableModel model)
	{
		// Cleared on entry so that an earlier failure does not block a table that is now valid.
		duomenuKlaida=false;
		int i;
		String temp;
		Float v;
		temp="";
		// The array is sized from the row count before any parsing, so productCount always equals
		// the number of table rows even when parsing stops early.
		productCount=model.getRowCount();
		produktai=new Product[productCount];
		i=0;
		// i advances only at the end of a fully valid row. A break or the catch leaves the loop
		// before the following rows are visited.
		while (i<productCount)
		{
			produktai[i]=new Product();

			// Column 0 is taken as the name without any parsing or check.
			produktai[i].setName(model.getElementAt(i,0).toString());
			try
			{
				temp=model.getElementAt(i,1).toString();
				// Float.valueOf accepts forms such as 1.2, 12 or 1e2, so a product row may mix
				// these notations.
				v=Float.valueOf(temp);
				// Nutrient columns are multiplied by 10 when read; price is kept as entered, so a
				// table value of 1.2 becomes 12 for proteins but stays 1.2 for price.
				produktai[i].proteins=10*v.floatValue();

				temp=model.getElementAt(i,2).toString();
				v=Float.valueOf(temp);
				produktai[i].fats=10*v.floatValue();

				temp=model.getElementAt(i,3).toString();
				v=Float.valueOf(temp);
				produktai[i].carbohydrates=10*v.floatValue();

				temp=model.getElementAt(i,4).toString();
				v=Float.valueOf(temp);
				produktai[i].calories=10*v.floatValue();

				temp=model.getElementAt(i,5).toString();
				v=Float.valueOf(temp);
				produktai[i].vitA=10*v.floatValue();

				temp=model.getElementAt(i,6).toString();
				v=Float.valueOf(temp);
				produktai[i].vitE=10*v.floatValue();

				temp=model.getElementAt(i,7).toString();
				v=Float.valueOf(temp);
				produktai[i].vitC=10*v.floatValue();

	   			temp=model.getElementAt(i,8).toString();
				v=Float.valueOf(temp);
				produktai[i].vitB1=10*v.floatValue();

				temp=model.getElementAt(i,9).toString();
				v=Float.valueOf(temp);
				produktai[i].vitB2=10*v.floatValue();

				temp=model.getElementAt(i,10).toString();
				v=Float.valueOf(temp);
				produktai[i].vitB3=10*v.floatValue();

				temp=model.getElementAt(i,11).toString();
				v=Float.valueOf(temp);
				produktai[i].vitB6=10*v.floatValue();

				temp=model.getElementAt(i,12).toString();
				v=Float.valueOf(temp);
				produktai[i].vitB12=10*v.floatValue();
				temp=model.getElementAt(i,13).toString();
				v=Float.valueOf(temp);

				produktai[i].vitPP=10*v.floatValue();
				temp=model.getElementAt(i,14).toString();
				v=Float.valueOf(temp);

				produktai[i].minCa=10*v.floatValue();
				temp=model.getElementAt(i,15).toString();
				v=Float.valueOf(temp);

				produktai[i].minNa=10*v.floatValue();
				temp=model.getElementAt(i,16).toString();
				v=Float.valueOf(temp);

				produktai[i].minS=10*v.floatValue();
				temp=model.getElementAt(i,17).toString();
				v=Float.valueOf(temp);

			    produktai[i].minP=10*v.floatValue();
				temp=model.getElementAt(i,18).toString();
				v=Float.valueOf(temp);

				produktai[i].minCl=10*v.floatValue();
			
				// Price is read from the last column, 22, and is not multiplied.
				temp=model.getElementAt(i,22).toString();
				v=Float.valueOf(temp);
				produktai[i].price=v.floatValue();

				// Pirma klaida nutraukia visu produktu tikrinima
				temp=model.getElementAt(i,20).toString();
			 	v=Float.valueOf(temp);
			 	// Look must lie strictly between 0 and 11. The combo values 1 to 10 pass, while 0
			 	// or 11 set the error and end the loop.
			 	if ( v.floatValue()>0 && v.floatValue()<11)
			 		produktai[i].setLook(v.floatValue());
			 	else
			 	{
			 		duomenuKlaida=true;
			 		break;
			 	}

			 	// Taste is column 19 and must satisfy the same range as look. It is checked only
			 	// after look has passed.
			 	temp=model.getElementAt(i,19).toString();
			 	v=Float.valueOf(temp);
			 	if ( v.floatValue()>0 && v.floatValue()<11)
			 		produktai[i].setTaste(v.floatValue());
			 	else
			 	{
			 		duomenuKlaida=true;
			 		break;
			 	}
			 	
			 	// The dish flag is parsed as an integer, so a value like 1.0 throws
			 	// NumberFormatException and reaches the catch below, unlike look and taste.
			 	temp=model.getElementAt(i,21).toString();
			 	Integer vv=Integer.valueOf(temp);
			 	// Only 0 and 1 pass. Any other integer sets the error flag and ends the loop.
			 	if ( vv.intValue()==0 || vv.intValue()==1)
			 		produktai[i].setDish(vv.intValue());
			 	else
			 	{
			 		duomenuKlaida=true;
			 		break;
			 	}
			 	i++;
			}
			catch(NumberFormatException ex)
			{
				lblStatus.setText("Wrong data file.");
				// Setting i to productCount ends the loop on the first unparsable number. Products
				// after the current one stay null, and duomenuKlaida stops btnNext1 and btnNext2 from
				// going on.
				i=productCount;
			 	duomenuKlaida=true;
			}
		}
		
    }

	/**
	 * Copies the clicked row back into the editor by column number, the reverse of the string
	 * btnNew builds. It is meant to be used before btnUpdate or btnDelete acts on the same
	 * selected row.
	 */
	void tblLentele_mouseClicked(java.awt.event.MouseEvent event)
	{
		txtfldName.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),0).toString());
		txtfldPrice.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),22).toString());
		txtfldCalories.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),4).toString());
		txtfldProteins.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),1).toString());
		txtfldFats.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),2).toString());
		txtfldCarbohydrates.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),3).toString());
		txtfldVitaA.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),5).toString());
		txtfldVitaE.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),6).toString());
		txtfldVitaC.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),7).toString());
		txtfldVitaB1.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),8).toString());
		txtfldVitaB2.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),9).toString());
		txtfldVitaB3.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),10).toString());
		txtfldVitaB6.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),11).toString());
		txtfldVitaB12.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),12).toString());
		txtfldVitaPP.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),13).toString());
		txtfldMCA.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),14).toString());
		txtfldMNa.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),15).toString());
		txtfldMS.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),16).toString());
		txtfldMP.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),17).toString());
		txtfldMCL.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),18).toString());
		// The combos are set to the cell value itself, which matches a list item when the cell
		// holds one of the strings 1 to 10.
		cmbbxLook.setSelectedItem(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),20));
		cmbbxTaste.setSelectedItem(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),19));
		// Only 1 ticks the checkbox and any other number clears it. A non-numeric cell throws
		// NumberFormatException out of this handler.
		Integer tt=Integer.valueOf(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),21).toString());
		if (tt.intValue()==1)
			chkbxDish.setSelected(true);
		else
			chkbxDish.setSelected(false);
	}

	/**
	 * Creates and places the norm fields and their labels on the second tab, each field with a
	 * default value. btnNext2 parses these texts again on every run, so an edit takes effect at
	 * the next solve.
	 */
	private void initComponents()
	{
		ReikiaKal = new JTextField();
		ReikiaAngl = new JTextField();
		ReikiaBalt = new JTextField();
		ReikiaRieb = new JTextField();
		ReikiaVitA = new JTextField();
		ReikiaVitB1 = new JTextField();
		ReikiaVitB2 = new JTextField();
		ReikiaVitB3 = new JTextField();
		ReikiaVitB6 = new JTextField();
		ReikiaFosf = new JTextField();
		ReikiaSer = new JTextField();
		ReikiaVitE = new JTextField();
		ReikiaVitC = new JTextField();
		ReikiaVitB12 = new JTextField();
		ReikiaNatr = new JTextField();
		ReikiaKalc = new JTextField();
		lblReikiaKal = new JLabel();
		lblReikiaAngl = new JLabel();
		lblReikiaVitE = new JLabel();
		lblReikiaBalt = new JLabel();
		lblReikiaRieb = new JLabel();
		lblReikiaVitA = new JLabel();
		lblReikiaVitC = new JLabel();
		lblReikiaVitB12 = new JLabel();
		lblReikiaVitB1 = new JLabel();
		lblReikiaVitB2 = new JLabel();
		lblReikiaVitB3 = new JLabel();
		lblReikiaVitB6 = new JLabel();
		lblReikiaKalc = new JLabel();
		lblReikiaNatr = new JLabel();
		lblReikiaSer = new JLabel();
		lblReikiaFosf = new JLabel();
		lblVienamKgReikia = new JLabel();
		lblZmoguiReikia = new JLabel();

		// Sets the content pane to a null layout again, which matches what init already did.
		// pnlPageidavimai is also kept at a null layout so the setBounds calls below position its
		// children.
		this.getContentPane().setLayout(null);
		
		pnlPageidavimai.setLayout(null);

		// The four fields in the left column hold per-kilogram norms. btnNext2 multiplies them by
		// the weight field, for example 34.7 × 70 = 2429 for calories.
		ReikiaKal.setText("34.7");
		pnlPageidavimai.add(ReikiaKal);
		ReikiaKal.setBounds(290, 110, 80, 20);

		ReikiaAngl.setText("6.5");
		pnlPageidavimai.add(ReikiaAngl);
		ReikiaAngl.setBounds(290, 160, 80, 20);

		ReikiaBalt.setText("1.3");
		pnlPageidavimai.add(ReikiaBalt);
		ReikiaBalt.setBounds(290, 210, 80, 20);

		ReikiaRieb.setText("1.3");
		pnlPageidavimai.add(ReikiaRieb);
		ReikiaRieb.setBounds(290, 260, 80, 20);

		// The fields from here on hold absolute amounts. btnNext2 uses them unscaled as right-hand
		// sides of their rows.
		ReikiaVitA.setText("0.8");
		pnlPageidavimai.add(ReikiaVitA);
		ReikiaVitA.setBounds(400, 110, 70, 20);

		ReikiaVitB1.setText("1.5");
		pnlPageidavimai.add(ReikiaVitB1);
		ReikiaVitB1.setBounds(510, 110, 80, 20);

		ReikiaVitB2.setText("1.7");
		pnlPageidavimai.add(ReikiaVitB2);
		ReikiaVitB2.setBounds(510, 160, 80, 20);

		ReikiaVitB3.setText("1.8");
		pnlPageidavimai.add(ReikiaVitB3);
		ReikiaVitB3.setBounds(510, 210, 80, 20);

		ReikiaVitB6.setText("2");
		pnlPageidavimai.add(ReikiaVitB6);
		ReikiaVitB6.setBounds(510, 260, 80, 20);

		ReikiaFosf.setText("900");
		pnlPageidavimai.add(ReikiaFosf);
		ReikiaFosf.setBounds(630, 260, 80, 20);

		ReikiaSer.setText("1000");
		pnlPageidavimai.add(ReikiaSer);
		ReikiaSer.setBounds(630, 210, 80, 20);

		ReikiaVitE.setText("30");
		pnlPageidavimai.add(ReikiaVitE);
		ReikiaVitE.setBounds(400, 160, 70, 20);

		ReikiaVitC.setText("60");
		pnlPageidavimai.add(ReikiaVitC);
		ReikiaVitC.setBounds(400, 210, 70, 20);

		ReikiaVitB12.setText("6");
		pnlPageidavimai.add(ReikiaVitB12);
		ReikiaVitB12.setBounds(400, 260, 70, 20);

		ReikiaNatr.setText("150");
		pnlPageidavimai.add(ReikiaNatr);
		ReikiaNatr.setBounds(630, 160, 80, 20);

		ReikiaKalc.setText("1000");
		pnlPageidavimai.add(ReikiaKalc);
		ReikiaKalc.setBounds(630, 110, 80, 20);

		lblReikiaKal.setText("Kaloriju kiekis, kcal");
		pnlPageidavimai.add(lblReikiaKal);
		lblReikiaKal.setBounds(270, 90, 120, 16);

		lblReikiaAngl.setText("Angliavandeniai , g");
		pnlPageidavimai.add(lblReikiaAngl);
		lblReikiaAngl.setBounds(270, 140, 105, 16);

		lblReikiaVitE.setText("Vitaminas E, mkg");
		pnlPageidavimai.add(lblReikiaVitE);
		lblReikiaVitE.setBounds(390, 140, 100, 16);

		lblReikiaBalt.setText("Baltymu kiekis, g");
		pnlPageidavimai.add(lblReikiaBalt);
		lblReikiaBalt.setBounds(280, 190, 96, 16);

		lblReikiaRieb.setText("Riebalu kiekis, g");
		pnlPageidavimai.add(lblReikiaRieb);
		lblReikiaRieb.setBounds(270, 240, 110, 16);

		lblReikiaVitA.setText("Vitaminas A, mg");
		pnlPageidavimai.add(lblReikiaVitA);
		lblReikiaVitA.setBounds(400, 90, 92, 16);

		lblReikiaVitC.setText("Vitaminas C, mg");
		pnlPageidavimai.add(lblReikiaVitC);
		lblReikiaVitC.setBounds(390, 190, 100, 16);

		lblReikiaVitB12.setText("Vitaminas B12. mkg");
		pnlPageidavimai.add(lblReikiaVitB12);
		lblReikiaVitB12.setBounds(380, 240, 120, 16);

		lblReikiaVitB1.setText("Vitamimas B1, mg");
		pnlPageidavimai.add(lblReikiaVitB1);
		lblReikiaVitB1.setBounds(510, 90, 103, 16);

		lblReikiaVitB2.setText("Vitaminas B2, mg");
		pnlPageidavimai.add(lblReikiaVitB2);
		lblReikiaVitB2.setBounds(510, 140, 99, 16);

		lblReikiaVitB3.setText("Vitaminas B3, mg");
		pnlPageidavimai.add(lblReikiaVitB3);
		lblReikiaVitB3.setBounds(500, 190, 99, 16);

		lblReikiaVitB6.setText("Vitaminas B6, mg");
		pnlPageidavimai.add(lblReikiaVitB6);
		lblReikiaVitB6.setBounds(510, 240, 99, 16);

		lblReikiaKalc.setText("Mineralas Ca, mg");
		pnlPageidavimai.add(lblReikiaKalc);
		lblReikiaKalc.setBounds(630, 90, 98, 16);

		lblReikiaNatr.setText("Mineralas Na, mg");
		pnlPageidavimai.add(lblReikiaNatr);
		lblReikiaNatr.setBounds(630, 140, 98, 16);

		lblReikiaSer.setText("Mineralas S, mg");
		pnlPageidavimai.add(lblReikiaSer);
		lblReikiaSer.setBounds(630, 190, 91, 16);

		lblReikiaFosf.setText("Fosforas, mg");
		pnlPageidavimai.add(lblReikiaFosf);
		lblReikiaFosf.setBounds(630, 240, 74, 16);

		// Heading over the left column of per-kilogram norm fields.
		lblVienamKgReikia.setText("Vienam mases kg reikia:");
		pnlPageidavimai.add(lblVienamKgReikia);
		lblVienamKgReikia.setBounds(248, 50, 150, 20);

		// Heading over the columns of absolute norm fields.
		lblZmoguiReikia.setText("Zmogui Reikia");
		pnlPageidavimai.add(lblZmoguiReikia);
		lblZmoguiReikia.setBounds(500, 40, 120, 16);
	}
}
