/*
 * Holds one name/value attribute pair. KmlGlobals writes it as a SimpleData element inside a
 * SchemaData block, in the form shown in the sample XML above.
 */
package zallavan.aruq2026.kmlWrite;

import java.io.Serializable;

//                         <ExtendedData>
//                             <SchemaData schemaUrl="tanten_zoku">
//    <SimpleData name="番号5">50</SimpleData>
//    <SimpleData name="道10" />
//                             </SchemaData>
//                         </ExtendedData>
							public class CKML_Zoku8Item implements Serializable {
	/**
	 * Written unchanged into the SimpleData name attribute.
	 */
	public String m_cStrAttriTitile;				//固定長の属性タイトル
	/**
	 * Written as the SimpleData text after passing through safeXml.
	 */
	public String m_cStrAttribute;					//属性

	public CKML_Zoku8Item(){
		m_cStrAttriTitile ="";
		m_cStrAttribute ="";
	}

	//フィールドをコピーする
	public CKML_Zoku8Item copyFrom(final CKML_Zoku8Item from) {
		// A null source leaves both strings unchanged.
		if (from == null) return this;
		// String
		m_cStrAttriTitile = from.m_cStrAttriTitile;
		m_cStrAttribute = from.m_cStrAttribute;
		return this;
	}
}
