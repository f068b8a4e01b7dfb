/*
 * Holds one food's data as package-private fields: its name, look and taste scores, a dish flag,
 * and its nutrient, vitamin, mineral and price values. Setters exist only for name, look, taste
 * and dish, so the other fields are written directly by code in the same package. Getters expose
 * only some of the values.
 */
package source;

// Vieno produkto duomenys, kuriuos formProduct nuskaito is lenteles eilutes
public class Product
{
	String name;
	float look;
	int dish;
	float proteins, fats, carbohydrates, calories;
	/**
	 * Only vitA and vitC in this group have getters; the other vitamins are reachable only as
	 * package-private fields.
	 */
	float vitA, vitE, vitC, vitB1, vitB2, vitB3, vitB6, vitB12, vitPP;
	float minCa, minNa, minS, minP, minCl;
	float price, taste;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setLook(float look)
	{
		this.look = look;
	}

	public float getLook()
	{
		return look;
	}

	public void setTaste(float taste)
	{
		this.taste = taste;
	}

	public float getTaste()
	{
		return taste;
	}

	public void setDish(int dish)
	{
		this.dish = dish;
	}

	public int getDish()
	{
		return dish;
	}

	public float getFats()
	{
		return fats;
	}

	public float getProteins()
	{
		return proteins;
	}

	public float getCarbohydrates()
	{
		return carbohydrates;
	}

	public float getCalories()
	{
		return calories;
	}

	public float getPrice()
	{
		return price;
	}

	public float getVitC()
	{
		return vitC;
	}

	public float getVitA()
	{
		return vitA;
	}

	public float getMinCa()
	{
		return minCa;
	}

	public float getMinNa()
	{
		return minNa;
	}
}
