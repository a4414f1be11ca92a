/*
 * Holds upload details for a packed ZIP signing request. setZipVars records the user ID and DSC
 * PAN, sets the file type to "ZIP" and leaves the function type null; until it is called, every
 * getter returns null.
 */
import com.dalridex.efiling.offline.dsc.main.ctrl.UploadDetails;

public class PClass implements UploadDetails
	{
	    String strFileType ;
	    String strUserId ;
	    String strDscPan ;
	    String strFuncType ;
	    public void setZipVars(String UID, String DSCPan)
	    {
	    	strFileType = "ZIP";
	    	strUserId = UID;
	    	strDscPan = DSCPan;
	    	strFuncType = null;
	    }
	    
	    public String getUserId() { return strUserId; }
	    public String getDscPan() { return strDscPan; }
	    public String getFileType() {
	      return strFileType;
	    }
	    
	    public String getFuncType() { return strFuncType; }
	    
	    
	  }
