/*
 * Browser applet showing one button that fills the applet; a click reads a file path from the
 * page's first form and has XML_File_TokenSign prompt for a certificate and sign the file. It then
 * writes the signature, encrypted key and certificate chain back into form fields through the
 * JavaScript bridge. The applet parameters FPath, Sig, Enc_Key and Cer_Chain give the names of the
 * form fields to use. Results and errors appear in message dialogs, and the button is disabled
 * while a signing runs.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import netscape.javascript.JSObject;

import org.w3c.dom.Document;

public class MDA_SIGN_XML extends Applet
{

	

	private static  Button   btnSignXML;
	
	/**
	 * Page handles, filled on each click by Sign_To_XML; Sig, Enc_Key and Cer_Chain receive the
	 * signing results.
	 */
	JSObject FPath 		= null;
	JSObject Sig 		= null;
	JSObject Enc_Key 	= null;
	JSObject Cer_Chain 	= null;
	JSObject Form1 		= null;
	JSObject Window1 	= null;

	public MDA_SIGN_XML() 
	{
		this.init();
	}

	

	public void init()
	{
		btnSignXML = new Button("Sign with USB Token");
		btnSignXML.setLocation(0,0);
		Dimension appletSize = this.getSize();
		// With the null layout set below, this size and the (0,0) location alone decide where the
		// button appears.
		btnSignXML.setSize(appletSize);
		
		btnSignXML.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				 Sign_To_XML();
			}
		});
		
		this.setLayout(null);
		this.add(btnSignXML);
		
		this.setVisible(true);
	}
	
	

	void Sign_To_XML()
	{
		String XmlFilePath = null;

		String FName = "XML";
		// XmlFilePath starts null, so this lookup runs on every click and the path is read fresh
		// from the page each time.
		if (XmlFilePath == null)
		{
			Window1 = JSObject.getWindow(this);
			Form1 = (JSObject) Window1.eval("document.forms[0]");
			
			FPath 		= (JSObject) Form1.getMember(getParameter("FPath"));
			Sig 		= (JSObject) Form1.getMember(getParameter("Sig"));
			Enc_Key 	= (JSObject) Form1.getMember(getParameter("Enc_Key"));
			Cer_Chain 	= (JSObject) Form1.getMember(getParameter("Cer_Chain"));
			
			XmlFilePath		= FPath.getMember("value").toString();
		}

		
		try 
		{
			btnSignXML.setLabel("Working...");
			btnSignXML.setEnabled(false);
			// A path containing "#" is the packed "userId##dscPan##filePath" form, so messages say
			// ZIP; for example, "U1##P1##C:\r.zip" gives FName "ZIP".
			if (XmlFilePath.contains("#")){FName = "ZIP";}
			XML_File_TokenSign    tokenSign  = new XML_File_TokenSign();
			
			
			// Blocks while the modal certificate dialog is open; a null result means the dialog
			// closed without a certificate being chosen.
			Document doc = tokenSign.SignXML(XmlFilePath);

			if (doc == null)
			{
				JOptionPane.showMessageDialog(this,FName + " File signing failed !",
						"MDA USB Token Signer (Ver 1.2)",JOptionPane.WARNING_MESSAGE);
			}
			else
			{
				// Takes the text of the first element with each name from the parsed signature
				// file.
				String StrSignature = 	doc.getElementsByTagName("SignatureDtls").item(0).getTextContent();
				String StrEncryptedkey = doc.getElementsByTagName("EncryptedKey").item(0).getTextContent();
				String StrCertchain = doc.getElementsByTagName("CertChain").item(0).getTextContent();


				Sig.setMember("value", StrSignature);
				Enc_Key.setMember("value",StrEncryptedkey);
				Cer_Chain.setMember("value",StrCertchain);

				JOptionPane.showMessageDialog(this,FName + " File signed successfully. Click Submit to proceed",
						"MDA USB Token Signer (Ver 1.2)",JOptionPane.INFORMATION_MESSAGE);
			}
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
			String errorMsg = ex.toString();
			// Keys are matched as substrings of the exception text, and the first match wins; an
			// exception matching no key shows its own toString after the ZIP/XML prefix.
			if (errorMsg.contains("error.message.password")) {errorMsg = "Please enter password for your private key.";}
			else if (errorMsg.contains("error.message.usb")) {errorMsg = "Please select certificate.";}
			else if (errorMsg.contains("error.userid.mandatory")) {errorMsg = FName + " File not signed !\nPlease enter the user ID.";}
			else if (errorMsg.contains("error.userid.invalid.regex")) {errorMsg = "Please enter valid user ID.";}
			else if (errorMsg.contains("error.dsc.pan.invalid.regex")) {errorMsg = "Please enter valid DSC PAN.";}
			else if (errorMsg.contains("error.pan.dsc.invalid")) {errorMsg = "Please enter valid DSC PAN.";}
			else if (errorMsg.contains("error.pan.dsc.mandatory")) {errorMsg = "Please enter the PAN of DSC.";}
			
			errorMsg = FName + " File signing failed !\n" +errorMsg;
			
			JOptionPane.showMessageDialog(this, errorMsg,
					"MDA USB Token Signer (Ver 1.2)", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			// Runs after success, failure or an exception, so the button is always usable again.
			btnSignXML.setLabel("Sign with USB Token");
			btnSignXML.setEnabled(true);
		}
	}

}
