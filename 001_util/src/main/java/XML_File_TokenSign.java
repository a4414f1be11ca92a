/*
 * Modal Swing dialog that lists the key entries in the Windows-MY keystore, shows the chosen
 * certificate's subject and validity, and signs a file with that entry's private key. SignXML is
 * the entry point: it shows the dialog, which blocks until the select button or the close box
 * hides it. SignXML_USB then checks the file against the certificate, builds signature details and
 * writes them as a signed XML file in the temp directory. It returns that file parsed as a DOM.
 * The constructor loads the keystore field ks, and later lookups read from it, so an instance must
 * be built before signing.
 */
import com.dalridex.efiling.offline.common.security.util.ItrPanVerifier;
import com.dalridex.efiling.offline.common.security.util.SignatureUtil;
import com.dalridex.efiling.offline.common.util.logging.core.AppLogger;
import com.dalridex.efiling.offline.dsc.model.SignatureDetails;
import com.dalridex.efiling.offline.dsc.signing.ExtractFormDetails;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class XML_File_TokenSign extends JDialog
{
	/**
	 * Loaded by GetCertificateList during construction; getCertificate and SignXML_USB read from
	 * it afterwards.
	 */
	KeyStore ks;
	 
	 JButton btnSelect = null;
	 JTextArea textArea1 = null;
	 JLabel label1 	= null;
	 JComboBox comboBox = null;
	 /**
	  * Stays null until the select button is pressed, so closing the dialog without choosing makes
	  * SignXML return null.
	  */
	 CertificateInfo cc = null;
	 
	 /**
	  * Aliases of key entries in keystore order; an index in the combo box is also an index into
	  * this list.
	  */
	 Vector<String> aliasesList;
	  public XML_File_TokenSign() 
	  {
	    setSize(new Dimension(450, 350));
	    setBackground(SystemColor.control);
	    setTitle("MDA USB Token Signer (Ver 1.2)");
	    setResizable(true);
	    
	    
	    try {	    	
	    	// Load failures are shown in a message dialog rather than thrown, so construction goes
	    	// on.
	    	aliasesList = GetCertificateList();			
			} 
			catch (IOException ioException)
			{ioException.printStackTrace();JOptionPane.showMessageDialog(this, ioException.toString());		}
			catch (GeneralSecurityException securityException) 
			{securityException.printStackTrace();JOptionPane.showMessageDialog(this, securityException.toString());} 	
			catch (Exception exception)
			{exception.printStackTrace();JOptionPane.showMessageDialog(this, exception.toString());}
	    
	    label1 = new JLabel("Select your USB Token Certificate",JLabel.LEFT);
	    label1.setFont(new Font("Serif",Font.BOLD, 12));
	    label1.setBackground(Color.WHITE);
	    label1.setSize(200, 70);

	    comboBox = new JComboBox(aliasesList);
	    comboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	    comboBox.setAlignmentY(10.0F);
	    comboBox.setSize(200, 70);

	    
	    JPanel controlPanel = new JPanel();
	    controlPanel.setLayout(new FlowLayout());
	    controlPanel.add(label1);
	    controlPanel.add(comboBox);

	    JScrollPane scrollPane1 = new JScrollPane(controlPanel);
	    getContentPane().add(scrollPane1, BorderLayout.NORTH);

	    textArea1 = new JTextArea();
	    textArea1.setSize(450, 170);
	    textArea1.setForeground(Color.BLUE);
	    textArea1.setEditable(false);
	    JScrollPane scrollPane2 = new JScrollPane(textArea1);
	    getContentPane().add(scrollPane2, BorderLayout.CENTER);

	    btnSelect = new JButton("SELECT THE CERTIFICATE");
	    getContentPane().add(btnSelect, BorderLayout.SOUTH);
	    
	    comboBox.addActionListener(new ActionListener(){
	    	
	    	     public void actionPerformed(ActionEvent e) 
	    	     {
	    	         JComboBox combo = (JComboBox)e.getSource();
	    	         int index = combo.getSelectedIndex();
	    	         String alias = aliasesList.get(index);
	    	         // Clears the previous certificate's details before the new ones are appended.
	    	         textArea1.setText("");
	    	         textArea1.setCaretPosition(textArea1.getDocument().getLength());
	    	         try 
	    	         {
	    	        	 X509Certificate x509cert = (X509Certificate) getCertificate(alias);
	    	        	 // checkValidity throws for a certificate outside its validity period at
	    	        	 // the current time; any exception from it sets the status label to
	    	        	 // Expired.
	    	        	 String CerStatus = "Valid";
	    	        	 try
	    	        	 { x509cert.checkValidity(); }
	    	        	 catch (Exception ex) {CerStatus = "Expired";}
	    	        	 
	    	        	 textArea1.append("\n **********Certificate Details**********");
		    	    	 textArea1.append("\n\n Issued To: " + x509cert.getSubjectDN().getName());	    	    	
		    	    	 textArea1.append("\n Valid From: " + x509cert.getNotBefore());	    	    	 
		    	    	 textArea1.append("\n Valid Till: " + x509cert.getNotAfter());	    	    	
		    	    	 textArea1.append("\n Certificate Status: " + CerStatus);
		    	    	 	    	    	 
		    	    }	catch (KeyStoreException keyStoreException)	{keyStoreException.printStackTrace();}	    	         
	    	     }
	    });
	    
	    btnSelect.addActionListener(new ActionListener()
		{
	    	public void actionPerformed(ActionEvent e) 
	    	{
	    		// Creates a fresh holder on each press; hiding the dialog ends the blocking
	    		// setVisible call in GetSeletedCertificate, which then returns this holder.
	    		cc = new CertificateInfo();
	    		int index = comboBox.getSelectedIndex();
	    		String alias = aliasesList.get(index);
	    		try
	    		{	    			
	    			cc.Alias = alias;
	    		}
	    		catch(Exception cee){cee.printStackTrace();}
	    		setVisible(false);
	    	}	    	
	    });
	    
	    addWindowListener(new WindowAdapter(){
	      // Selecting index 0 on open runs the combo listener, so the first certificate's details
	      // appear without user action.
	      public void windowOpened(WindowEvent windowEvent)
	      {comboBox.setSelectedIndex(0);}});
	  }

	  
	  private CertificateInfo GetSeletedCertificate()
	  {	  	  
		  // Modal must be set before setVisible so that the call below blocks until the dialog is
		  // hidden.
		  setModal(true);
		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		  Dimension dialogSize = this.getSize();
		  // Centres the dialog; for example, a 1920x1080 screen and the 450x350 size set in the
		  // constructor give the position (735, 365).
		  int centerPosX = (screenSize.width - dialogSize.width) / 2;
		  int centerPosY = (screenSize.height - dialogSize.height) / 2;
		  this.setLocation(centerPosX, centerPosY);

		  this.setVisible(true);
		  return cc;
	  }
	  
	  private Vector GetCertificateList() throws GeneralSecurityException, IOException, Exception 
	    {
	        Vector jList = new Vector();

	        try 
	        {
	            // Windows-MY is the Windows user's personal certificate store; where no provider
	            // supports it, the KeyStoreException is rethrown as GeneralSecurityException.
	            ks = KeyStore.getInstance("Windows-MY");
	        } 
	        catch (KeyStoreException ke) 
	        {
	            ke.printStackTrace();
	            throw new GeneralSecurityException(ke.getMessage());
	        }
	        // This store takes no stream or password, but load must still run before its aliases
	        // can be read.
	        ks.load(null, null);

	        Enumeration en = ks.aliases();
	        String alias = null;

	        // A store with no entries and a store with no key entries fail with different
	        // messages.
	        if (!en.hasMoreElements())
	            throw new Exception("The keystore is empty!");
	        

	        en = ks.aliases();
	         while (en.hasMoreElements()) 
	         {
	                alias = (String) en.nextElement();
	                // Only entries that hold a private key are offered, because signing needs one.
	                if (ks.isKeyEntry(alias))
	                	jList.add(alias);
	         }
	        	        	
	         if (jList.size() <=0)
	        	 throw new GeneralSecurityException("No Certificate found in your keystore");
	         
	         return jList;
	    }
	  
	

	  private class CertificateInfo 
	  {
	    public String Alias = null;

	    public CertificateInfo() {Alias = null;}
	  }
	 
	private Document SignXML_USB(String XmlFile ,String Alias ) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, UnrecoverableKeyException, KeyStoreException, SignatureException, GeneralSecurityException, Exception 
	{
		// These stay empty, and pClass keeps its null fields, when the path has no "#".
		String UID = "";
		String DSCPan = "";
		File xmlFile = null;
		PClass pClass = new PClass();
		// ZIP input arrives as "userId##dscPan##filePath"
		if (XmlFile.contains("#")){
			// Each part is trimmed, so "U1 ## P1 ## C:\r.zip" yields U1, P1 and C:\r.zip.
			String pArr[] = XmlFile.split("##");
			UID = pArr[0].trim();
			DSCPan = pArr[1].trim();
			XmlFile = pArr[2].trim();
			
			pClass.setZipVars(UID,DSCPan);
		}
		
		xmlFile = new File(XmlFile);
		X509Certificate x509Cert = (X509Certificate) getCertificate(Alias);
		// No password is passed; the key is fetched from the store entry under the chosen alias.
		PrivateKey privateKey = (PrivateKey) ks.getKey(Alias, null);		
		// The root locale keeps the lower-casing independent of the system locale.
		String fileName= xmlFile.getName().toLowerCase(Locale.ROOT);
		
		// The extension, in any case, picks the branch; a name with neither skips this check and
		// sets no form details.
		if (fileName.endsWith(".xml"))
		{ItrPanVerifier.verifyItrFile(xmlFile, x509Cert);}
		else if (fileName.endsWith(".zip")){
		// Checks the PAN taken from the packed path; a .zip path given without "#" is checked
		// against an empty string.
		ItrPanVerifier.verifyPan(DSCPan, x509Cert);}
		
		// The signature covers the file itself and becomes part of the details built next.
		String signature = SignatureUtil.getBrowseFileSignature(xmlFile, privateKey);

		SignatureDetails formDetails = null;
		// Uses the same extension tests as the verification above, so each verified file gets
		// matching details.
		if (fileName.endsWith(".xml"))
		{formDetails = ExtractFormDetails.getFormDetails(xmlFile, signature);}
		else if (fileName.endsWith(".zip"))
		{formDetails = new SignatureDetails(signature,pClass);}
		
		String tempPath = System.getProperty("java.io.tmpdir");
		// Uses a fixed name in the temp directory, so each signing overwrites the previous file.
		File tempSignatureFile = new File(tempPath, "temp_signature.xml");
		
		String signatureDtlsXml = SignatureUtil.getSignatureDtlsXmlStr(formDetails);
		// Writes the details XML to the temp file, signed with the chosen certificate; the applet
		// later reads SignatureDtls, EncryptedKey and CertChain from the result.
		SignatureUtil.generateSignatureFile(signatureDtlsXml, tempSignatureFile, x509Cert);
		
		
		AppLogger.info("signature generated :: " + tempSignatureFile);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// do not resolve external entities or DTDs
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Parses the file just written, so the caller receives its contents as a DOM.
		return dbf.newDocumentBuilder().parse(tempSignatureFile);
	}
	 
	/**
	 * Returns null when no certificate was chosen; every exception from selection or signing is
	 * rethrown unchanged, so callers see the original type and message.
	 */
	public Document SignXML(String XmlFilePath) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, UnrecoverableKeyException, KeyStoreException, SignatureException, GeneralSecurityException, Exception 
	{
		Document Doc1 = null;
		try 
		{
			CertificateInfo ObjCertInfo = GetSeletedCertificate();

			if (ObjCertInfo != null)
			{Doc1 = SignXML_USB(XmlFilePath, ObjCertInfo.Alias);}	
			
			return Doc1;
			
		} 
		catch (NoSuchAlgorithmException e1) 
		{throw e1;} 
		catch (InvalidAlgorithmParameterException e2) 
		{throw e2;} 
		catch (UnrecoverableKeyException e3) 
		{throw e3;} 
		catch (KeyStoreException e4) 
		{throw e4;} 
		catch (SignatureException e5) 
		{throw e5;} 
		catch (GeneralSecurityException e6) 
		{throw e6;}
		catch (Exception e7) 
		{throw e7;}
	}
	
	/**
	 * Looks the alias up in the store loaded during construction; the combo listener and
	 * SignXML_USB both cast the result to X509Certificate.
	 */
	Certificate getCertificate(String alias) throws KeyStoreException 
	{
	        
	        return ks.getCertificate(alias);
	        
	 }
}
