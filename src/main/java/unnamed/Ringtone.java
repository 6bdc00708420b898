/*
 * Value object holding the four text columns of a row; every field is a string, category and
 * favourite included, as in the tests' "1" and "0".
 */
package unnamed;

/**
 * One row of the "songs" table as RingtoneDao stores it.
 */
public class Ringtone {
	String name;
	String category;
	String favourite;
	String showName;

	public Ringtone(String name, String category, String favourite, String showName){
		this.name = name;
		this.category = category;
		this.favourite = favourite;
		this.showName = showName;
	}

	public String getName(){
		return name;
	}

	public String getCategory(){
		return category;
	}

	public String getFavourite(){
		return favourite;
	}

	public String getShowName(){
		return showName;
	}
}
