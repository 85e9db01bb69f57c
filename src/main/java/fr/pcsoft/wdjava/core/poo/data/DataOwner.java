package fr.pcsoft.wdjava.core.poo.data;

/** Objet 4GL qui possède des DataCollection (un contact pour ses numéros, ses adresses ...). */
public interface DataOwner
{
}
