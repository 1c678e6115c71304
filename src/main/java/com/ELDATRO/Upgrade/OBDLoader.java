/*
 * Builds an in-memory catalogue of vehicle entries from .xls workbooks found anywhere under
 * OBD_upgrade on external storage, and answers narrowing lookups over it. Search must run first:
 * it clears the list and the four value sets, then walks the tree depth-first. Each .xls file is
 * paired with the first .bin file in its own directory, and every data row becomes an Engine. The
 * lookup methods filter that list by brand, then model, then year, and GetUpgradeFile returns the
 * bin of the first full match.
 */
package com.ELDATRO.Upgrade;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class OBDLoader 
{

	private static final String TAG = "OBDLoader";
	
	private static final String UPGRADE_PATH = Environment.getExternalStorageDirectory().toString() +   
		    File.separator + "OBD_upgrade"; 
		
	/**
	 * Every loaded row in load order. Rows missing a recognised header keep empty strings, and
	 * duplicates from several workbooks are all kept.
	 */
	private List<Engine> mEngineList = new ArrayList<Engine>();
	
	/**
	 * Sorted, de-duplicated values across all rows, filled by Loadxls. The getters below hand
	 * these sets out directly, so a later Search empties sets that were already returned.
	 */
	private Set<String> mBrandSet = new TreeSet<String>();

	private Set<String> mModelSet = new TreeSet<String>();
	
	private Set<String> mYearSet = new TreeSet<String>();
	
	private Set<String> mDisplaceSet = new TreeSet<String>();
	
	public OBDLoader()
	{

	}
	
	public void Search()
	{
		mEngineList.clear();
		mBrandSet.clear();
		mModelSet.clear();
		mYearSet.clear();
		mDisplaceSet.clear();
		traverse(new File(UPGRADE_PATH));
		Log.v(TAG, "mEngineList.size() ="+mEngineList.size());
		Log.v(TAG, "mBrandSet.size() ="+mBrandSet.size());
		Log.v(TAG, "mModelSet.size() ="+mModelSet.size());
		Log.v(TAG, "mYearSet.size() ="+mYearSet.size());
		Log.v(TAG, "mDisplaceSet.size() ="+mDisplaceSet.size());
	}
	
	public  Set<String> getBrand()
	{
		return mBrandSet;
	}
	
	public  Set<String> getModel()
	{
		return mModelSet;
	}
	
	public  Set<String> getYear()
	{
		return mYearSet;
	}
	
	public  Set<String> getDisplace()
	{
		return mDisplaceSet;
	}
	
	/**
	 * Scans every loaded row, so an unknown brand, or a call before Search, yields an empty set.
	 * Matching is exact and case-sensitive.
	 */
	public  Set<String> getModel(String Brand)
	{
		Set<String> modelset = new TreeSet<String>();
		for(Engine e : mEngineList)
		{
			if((e.Brand.compareTo(Brand) == 0))
			{
				modelset.add(e.Model);
			}
		}
		return modelset;
	}
	
	public  Set<String> getgetYear(String Brand, String Model)
	{
		Set<String> yearset = new TreeSet<String>();
		for(Engine e : mEngineList)
		{
			if((e.Brand.compareTo(Brand) == 0) && (e.Model.compareTo(Model) == 0))
			{
				yearset.add(e.Year);
			}
		}
		return yearset;
	}
	
	public  Set<String> getDisplace(String Brand, String Model, String Year)
	{
		Set<String> displacementset = new TreeSet<String>();
		for(Engine e : mEngineList)
		{
			if((e.Brand.compareTo(Brand) == 0) && (e.Model.compareTo(Model) == 0) && (e.Year.compareTo(Year) == 0))
			{
				displacementset.add(e.Displacement);
			}
		}
		return displacementset;
	}
	
	/**
	 * Returns the bin of the first row matching all four values in load order, or null when none
	 * matches. A matching row whose directory held no .bin also yields null.
	 */
	public File GetUpgradeFile(String Brand,String Model,String Year,String Displace)
	{
		Log.v(TAG, "[GetUpgradeFile]Brand ="+Brand+" Model ="+Model+"Year ="+Year+"Displacement ="+Displace);
		for(Engine e : mEngineList)
		{
			if((e.Brand.compareTo(Brand) == 0) && (e.Model.compareTo(Model) == 0) && (e.Year.compareTo(Year) == 0) && (e.Displacement.compareTo(Displace) == 0))
			{
				return e.bin;
			}
		}
		return null;
	}
	
	/**
	 * Only looks at plain files directly inside the directory, so listing order decides which .bin
	 * wins when several exist.
	 */
	private File getBin(String path)
	{
		File root = new File(path);
		if(root.isDirectory())
		{								
			for(File f : root.listFiles())
			{
				if(!f.isDirectory())
				{
					 String fileName = f.getName();
					Log.v(TAG, "filename ="+fileName);
					// With no dot, lastIndexOf gives -1, so substring(0) compares the whole
					// lowercased name: a file named "BIN" matches, "data.bin.bak" does not.
					int dotname = fileName.lastIndexOf(".");	
					String dotext = fileName.substring(dotname + 1).toLowerCase();
					if(dotext.compareTo("bin") == 0)
					{
						return f;
					}
				}
			}
		}
		return null;
	}
	
	private void Loadxls(File f,File bin)
	{
		Workbook workbook = null;
		Log.v(TAG, "[Loadxls] ="+f.getPath());
		try
		{
			// A parse or read failure leaves workbook null, so the file is skipped after its stack
			// trace is printed.
			workbook = Workbook.getWorkbook(f);
		}
		catch (BiffException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		if(workbook == null)
		{
			return;
		}
			
		for(int index = 0; index < workbook.getNumberOfSheets(); index++)
		{
			Sheet sheet = workbook.getSheet(index);
			// Row 0 is the header; each later row becomes one Engine even if all its cells are
			// blank.
			Cell[] Title = sheet.getRow(0);
			int colLength = sheet.getColumns();
			int rowLength = sheet.getRows();
			
			for(int i = 1; i < rowLength; i++)
			{
				Engine engine = new Engine();
				engine.bin = bin;
				// Stops at the shorter of the sheet width and the header row. Headers are matched
				// exactly, so a column titled "Car make" is ignored.
				for(int j = 0; j < colLength && j < Title.length; j++)
				{
					Cell cell = sheet.getCell(j, i);
					if(Title[j].getContents().compareTo("Car Make") == 0)
					{
						engine.Brand = cell.getContents();
						Log.v(TAG, "engine.Brand ="+engine.Brand);
						mBrandSet.add(engine.Brand);
					}
					else if(Title[j].getContents().compareTo("Model") == 0)
					{
						engine.Model = cell.getContents();
						mModelSet.add(engine.Model);
					}
					else if(Title[j].getContents().compareTo("Year") == 0)
					{
						engine.Year = cell.getContents();
						mYearSet.add(new String(engine.Year));
					}
					else if(Title[j].getContents().compareTo("Displacement") == 0)
					{
						engine.Displacement = cell.getContents();
						mDisplaceSet.add(new String(engine.Displacement));
					}
				}
				mEngineList.add(engine);
			}
		}
		workbook.close();
		Log.v(TAG, "mEngineList.size() ="+mEngineList.size());
	}
	
	/**
	 * Recursive depth-first walk. A directory whose listFiles returns null is skipped.
	 */
	private void traverse (File f) 
	{  
		if(f.isDirectory())
		{
			File[] File_list = f.listFiles();
			if(File_list == null)
			{
				return;
			}
			for(File it : File_list)
			{
				traverse (it);
			}		
		}
		else
		{
			String fileName = f.getName();
			Log.v(TAG, "filename ="+fileName);
			int dotname = fileName.lastIndexOf(".");	
			String dotext = fileName.substring(dotname + 1).toLowerCase();
			// Only the lowercased extension "xls" qualifies; "xlsx" does not.
			if(dotext.compareTo("xls") == 0)
			{
				File bin = getBin(f.getParent());
				if(bin!=null)
					Log.v(TAG, "bin ="+bin.getPath());
				
				// Loads the rows even when no .bin was found, storing null as each row's file.
				Loadxls(f,bin);
			}
		}
	} 
	

}
